/*
 * Click handler for a discover item. It logs the keyword, then either opens the item's jumpUrl or,
 * when that is empty, runs the keyword as a search. The search path posts a ReplaceFragment event
 * over EventBus and hides the soft keyboard. It then refreshes local history by deleting an
 * existing row with the same key and inserting a new row stamped with the current time.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.search

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.pellanix.greendaolib.bean.SearchEntity
import com.torvenix.pellanix.appcenter.data.bean.search.ReplaceFragment
import com.torvenix.community.bean.SearchDiscoverEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import org.greenrobot.eventbus.EventBus

/**
 * 搜索合集点击
 */
class SearchDiscoverClickHandler(
    private val discover: SearchDiscoverEntity, private val fragment: SearchKeyFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        //埋点分析
        discover.keyword?.let {
            EventTracker.helper.onEventWithValue(
                fragment.context, "搜索合集点击", it
            )
        }
        // TextUtils.isEmpty is true for both null and "", so a missing jumpUrl also takes the
        // search path.
        if (TextUtils.isEmpty(discover.jumpUrl)) {
            val entity = SearchEntity()
            entity.key = discover.keyword
            EventBus.getDefault().post(
                ReplaceFragment(true, discover.keyword ?: "", 2)
            )
            if (fragment.activity != null) {
                val imm = fragment.activity
                    ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(
                    fragment.activity?.window?.decorView?.windowToken, 0
                )
            }
            entity.searchTime = System.currentTimeMillis()
            val localEntity = fragment.searchEntityDao?.loadAll()
            if (localEntity != null && localEntity.isNotEmpty()) {
                // Only the first row whose key matches is removed. If duplicates already exist,
                // the others remain.
                val tmp: SearchEntity? = fragment.searchEntityDao?.loadAll()?.firstOrNull { temp ->
                    temp.key == discover.keyword
                }
                if (ObjectUtils.isNotEmpty(tmp)) {
                    fragment.searchEntityDao?.delete(tmp)
                }
            }
            // This insert runs even when the history is empty or the DAO returned null. A null
            // keyword is stored as a null key.
            fragment.searchEntityDao?.insertOrReplace(entity)
        } else {
            PageJumpUtil.openPage(fragment.context, discover.jumpUrl, null)
        }
    }
}
