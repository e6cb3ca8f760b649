/*
 * Binds a headline ticker of view type 1800: a ViewFlipper whose TextView children are filled from
 * homeAppInfoDatas in order, one headline per child. convert fits the shown slots to the data.
 * bindHeadLine formats each headline's content and sets its click, and openHeadLine logs the click
 * and opens the entity's jumpUrl.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util3.TextFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

class HeadLinesProvider : BaseItemProvider<HomeMultipleTypeModel>() {


    override val itemViewType get(): Int {
        return 1800
    }

    override val layoutId get(): Int {
        return R.layout.bm_item_head_lines_container
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        item?.run {
            val ivHeadlines = helper.getView<ImageView>(R.id.iv_headlines)
            val vfHeadlines = helper.getView<ViewFlipper>(R.id.vf_headlines)
            // Nothing is rebound when homeAppInfoDatas is null, so the flipper keeps its previous
            // headlines.
            if ( item.homeAppInfoDatas != null){
               var dataCount: Int = if(item.homeAppInfoDatas == null) 0 else item.homeAppInfoDatas!!.size
                var childCount: Int = vfHeadlines.childCount
                for (i in 0 until childCount) {
                    val viewFlipperItem: View = vfHeadlines.getChildAt(i)
                    // Every flipper child must be a TextView; any other view makes this cast throw
                    // ClassCastException.
                    val tv = viewFlipperItem as TextView
                    if (i < dataCount) { //在数据范围内,需要显示
                        tv.visibility = View.VISIBLE
                        bindHeadLine(tv, item.homeAppInfoDatas?.get(i))
                    } else {
                        // Slots past the data become INVISIBLE rather than GONE. Example: with 3
                        // children and 2 entries, children 0 and 1 are bound and child 2 is
                        // blanked.
                        tv.visibility = View.INVISIBLE
                    }
                }
                // The loop made every slot visible; the flipper shows one headline at a time.
                vfHeadlines.displayedChild = vfHeadlines.displayedChild
            }



        }


    }

    fun bindHeadLine(
        tv: TextView,
        bmHomeAppInfoEntity: BmHomeAppInfoEntity?
    ) {
        bmHomeAppInfoEntity?.run {
            // Empty content leaves the TextView's earlier text and listener in place; only
            // non-empty content is formatted through TextFormatter and gets a click.
            if (!TextUtils.isEmpty(content)) {
                val formated =TextFormatter.stringUtils.format(content)
                tv.text = formated
                tv.setOnClickListener {
                    openHeadLine(this, this@HeadLinesProvider, tv)

                }
            }

        }


    }

    companion object {
        /**
         * 跳转到其他应用详情
         */
        fun openHeadLine(
            entity: BmHomeAppInfoEntity,
            headLinesProvider: HeadLinesProvider,
            view: View
        ) {

            val bundle: Bundle

            // The event uses the fixed key "headLines模板" and is sent only when content is
            // non-null, with the content as its value.
            entity.content?.run {
                EventTracker.helper.onEventWithValue(
                    headLinesProvider.context,
                    //設置完整的key，多個層級連續，用_連接
                    "headLines模板", //設置key
                    this //設置value
                )
            }


            bundle = Bundle()
            // The target page gets the user_share string as its title and the entity id as
            // "appId"; navigation happens even when content is null.
            bundle.putString("title", headLinesProvider.context.getString(R.string.user_share))
            bundle.putString("appId", entity.id.toString())
            PageJumpUtil.openPage(
                headLinesProvider.context,
                entity.jumpUrl,
                bundle
            )

        }
    }







}
