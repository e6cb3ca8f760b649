/*
 * Renders a home-page row with up to three app slots, each a name label and a round icon, plus a
 * rocker control. A full bind fills the slots from the item's homeAppInfoDatas. A payload bind
 * fills them from a new list and writes that list back into the item, so a later full bind shows
 * the same apps. Slots with no app are hidden. Clicking a slot reports the click and opens the
 * app's page. Clicking the rocker bumps a per-position count in the shared clickCounts map, then
 * posts one of three EventBus events chosen by rockerType.
 */
package app.homepage.provider

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryRockerEvent
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.util.ArrayList

/**
 * rockerType selects which event a rocker click posts: 100, 200 or 300, and any other value posts
 * nothing. clickCounts is keyed by adapter position and may be shared with other code; when it is
 * null every click reports a count of 1.
 */
class CategoryHoriRockerProvider(
    var rockerType: Int,
    val clickCounts: SparseIntArray?,
) : BaseItemProvider<HomeMultipleTypeModel>() {


    override val itemViewType: Int
        get() = 312

    override val layoutId: Int
        get() = R.layout.bm_item_category_hori_rock_bar

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        // One listener serves both the rocker icon and its label. The adapter position is read
        // inside onRockerClick at click time, not captured here, so it stays current after items
        // move.
        val clickListener = View.OnClickListener {
            onRockerClick(this@CategoryHoriRockerProvider, helper, item, it)
        }
        helper.getViewOrNull<View>(R.id.iv_rock_bar)?.setOnClickListener(clickListener)
        helper.getViewOrNull<View>(R.id.tv_rock_bar)?.setOnClickListener(clickListener)
        // When homeAppInfoDatas is null neither loop runs, so the three slots keep whatever they
        // showed before.
        item?.homeAppInfoDatas?.let {
            for ((index, infoEntity) in it.withIndex()) {
                // Only the first three entries are shown; any further entries are ignored.
                if (index < 3) {
                    bindRockerBar(
                        index,
                        helper,
                        infoEntity.app,
                        infoEntity.appCornerMarks,
                        item.statisticsType
                    )
                }
            }
            // Hides the slots that have no entry, e.g. a list of size 1 hides slots 1 and 2; for
            // size 3 or more the range is empty.
            for (index in it.size until 3) {
                bindRockerBar(index, helper, null, null, item.statisticsType)
            }
        }
    }

    /**
     * Only payloads[0] is used, as the new app list. A non-list payload or a wrongly typed element
     * raises ClassCastException, which is swallowed, so the row keeps its previous state.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel, payloads: List<Any>) {
        try {
            val list = payloads[0] as MutableList<AppInfoEntity?>?
            if (list != null) {
                list.forEachIndexed { index, appEntity ->
                    if (index < 3) {
                        bindRockerBar(
                            index,
                            helper,
                            appEntity?.app,
                            appEntity?.appCornerMarks,
                            item?.statisticsType
                        )
                    }
                }
                for (index in list.size until 3) {
                    bindRockerBar(index, helper, null, null, item?.statisticsType)
                }
                // Every entry is copied, including those past three and null ones, which become
                // entities with a null app. This keeps the model in step with what the full
                // convert path will render later.
                val infoEntityList = ArrayList<BmHomeAppInfoEntity>()
                for (i in list.indices) {
                    val homeAppInfoEntity = BmHomeAppInfoEntity()
                    homeAppInfoEntity.app = list[i]?.app
                    homeAppInfoEntity.appCornerMarks = list[i]?.appCornerMarks
                    infoEntityList.add(homeAppInfoEntity)
                }
                item?.homeAppInfoDatas = infoEntityList
            }
        } catch (classCastE: ClassCastException) {
        } catch (nullPointE: NullPointerException) {
        }

    }

    /**
     * Maps slot index 0, 1 or 2 to its label and icon views; any other index binds nothing.
     */
    fun bindRockerBar(
        index: Int,
        helper: BaseViewHolder,
        app: AppEntity?,
        appCornerMarks: List<AppCornerMarkEntity>?,
        statisticsType: String?,
    ) {
        when (index) {
            0 -> {
                bindBarItem(
                    helper.getViewOrNull<TextView>(R.id.tv_item_rock_bar_1),
                    helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_rock_bar_1),
                    app,
                    appCornerMarks,
                    statisticsType
                )
            }
            1 -> {
                bindBarItem(
                    helper.getViewOrNull<TextView>(R.id.tv_item_rock_bar_2),
                    helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_rock_bar_2),
                    app,
                    appCornerMarks,
                    statisticsType
                )
            }
            2 -> {
                bindBarItem(
                    helper.getViewOrNull<TextView>(R.id.tv_item_rock_bar_3),
                    helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_rock_bar_3),
                    app,
                    appCornerMarks,
                    statisticsType
                )
            }
        }
    }

    fun bindBarItem(
        tvRockBar: TextView?,
        ivRockBar: BmRoundCardImageView?,
        app: AppEntity?,
        appCornerMarks: List<AppCornerMarkEntity>?,
        statisticsType: String?,
    ) {
        // Both views are hidden without clearing their text or listener; the listener cannot fire
        // while the views are GONE.
        if (app == null) {
            tvRockBar?.visibility = View.GONE
            ivRockBar?.visibility = View.GONE
        } else {
            tvRockBar?.visibility = View.VISIBLE
            ivRockBar?.visibility = View.VISIBLE
            tvRockBar?.text = app.name
            ivRockBar?.setIconImage(app.icon)
            ivRockBar?.setTagImage(appCornerMarks)
            // The listener is replaced on every bind, so a recycled slot always opens the app it
            // currently shows.
            val listener = View.OnClickListener { onAppItemClick(app, this@CategoryHoriRockerProvider, statisticsType, it) }
            tvRockBar?.setOnClickListener(listener)
            ivRockBar?.setOnClickListener(listener)
        }
    }

    companion object {

        @JvmStatic
        fun onAppItemClick(app: AppEntity, provider: CategoryHoriRockerProvider, statisticsType: String?, it: View) {
            // The click is reported only when the app has a name, and the page is opened either
            // way.
            app.name?.let { name ->
                ClickReporter.report(statisticsType, "_进入应用详情", EventTracker.helper, provider.context, name)
            }
            val bundle = Bundle()
            // The id is passed as text under "appId" for the target page.
            bundle.putString("appId", app.id.toString())
            PageJumpUtil.openPage(provider.context, app.jumpUrl, bundle)
        }

        /**
         * 横排摇杆点击事件分发
         */
        @JvmStatic
        fun onRockerClick(
            provider: CategoryHoriRockerProvider,
            helper: BaseViewHolder,
            item: HomeMultipleTypeModel?,
            view: View,
        ) {
            // SparseIntArray returns 0 for an unseen position. On the first click 0 becomes 1, and
            // the check below bumps it to 2, which is stored. The second click reads 2 and stores
            // 3. A stored value never returns to 0, so only the first click is bumped twice.
            val categoryRockerEvent = provider.clickCounts
            var clickCount = 1
            if (categoryRockerEvent != null) {
                // If the holder is no longer bound, bindingAdapterPosition is
                // RecyclerView.NO_POSITION (-1), and that value is used as the key.
                clickCount = categoryRockerEvent[helper.bindingAdapterPosition]
                clickCount++
                // 首次点击计数从 2 开始
                if (clickCount == 1) {
                    clickCount++
                }
                categoryRockerEvent.put(helper.bindingAdapterPosition, clickCount)
            }
            // The count is stored even when item is null; only the event is skipped.
            item?.let { data ->
                val dataId = data.dataId.toLong()
                when (provider.rockerType) {
                    100 -> {
                        EventBus.getDefault().post(RecommendCategoryRockerEvent(helper.bindingAdapterPosition, clickCount, 3, dataId))
                    }
                    300 -> {
                        EventBus.getDefault().post(CollectionCategoryRockerEvent(helper.bindingAdapterPosition, clickCount, 3, data.dataId))
                    }
                    200 -> {
                        EventBus.getDefault().post(BoutiqueCategoryRockerEvent(helper.bindingAdapterPosition, clickCount, 3, data.dataId))
                    }
                }
            }
        }
    }
}
