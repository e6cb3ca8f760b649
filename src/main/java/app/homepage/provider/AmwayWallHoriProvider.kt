/*
 * Binds a home-page horizontal row of post cards whose slots are the CardView children already
 * placed in the row's layout. convert hides the whole row when the model has no app entries.
 * Otherwise it fills the section title and pairs each slot by index with an entry of
 * homeAppInfoDatas. bindPostCard fills a slot's image and texts from the entry's posts object and
 * sets a throttled click that reports the tap and opens the post link. Slots without a usable
 * entry are set GONE, and entries beyond the slot count are never shown.
 */
package app.homepage.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * @description 安利墙 - 横排容器Provider
 * @viewType 2000
 * @layout R.layout.bm_itemh_amway_wall
 */
class AmwayWallHoriProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType: Int = 2000
    override val layoutId: Int = R.layout.bm_itemh_amway_wall


    /**
     * 初始化数据绑定
     * @param helper 列表item ViewHolder
     * @param model 数据模型
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        // A null list and an empty list both collapse the card container and return before any
        // title or card binding.
        if (model?.homeAppInfoDatas == null) {
            helper.setGone(R.id.amway_wall_layout, true)
            return
        }

        val list = model.homeAppInfoDatas
        if (list == null || list.isEmpty()) {
            helper.setGone(R.id.amway_wall_layout, true)
            return
        }
        // The container is shown again here because a recycled holder may have been hidden by an
        // earlier empty model.
        helper.setVisible(R.id.amway_wall_layout, true)
        bindTitle(helper, model)
        val linearLayout = helper.getViewOrNull<LinearLayout>(R.id.amway_wall_layout)
        val dataCount = model.homeAppInfoDatas?.size ?: 0
        val childCount = linearLayout?.childCount ?: 0
        // The number of cards comes from the layout's children, not from the data: with three
        // slots and five entries, entries 3 and 4 are dropped; with three slots and one entry,
        // slots 1 and 2 are hidden.
        for (index in 0 until childCount) {
            val childView = linearLayout?.getChildAt(index)
            // Every child of the container is cast to CardView, so the layout must hold only
            // CardView children or this cast throws.
            val cardView = childView as CardView
            if (index < dataCount) {
                // A slot is shown only when its entry has a non-empty post whose appId is not 0;
                // otherwise it is hidden, so a recycled card cannot keep an older post.
                if (ObjectUtils.isNotEmpty(model.homeAppInfoDatas?.get(index)?.posts) &&
                    model.homeAppInfoDatas?.get(index)?.posts?.appId != 0
                ) {
                    cardView.visibility = View.VISIBLE
                    model.homeAppInfoDatas?.get(index)?.let {
                        bindPostCard(
                            cardView, it, model.statisticsType)
                    }
                } else {
                    cardView.visibility = View.GONE
                }
            } else {
                cardView.visibility = View.GONE
            }
        }
    }

    /**
     * The appId check repeats the caller's guard; a null posts object does not match it, so
     * binding continues and the post texts are set to null.
     */
    private fun bindPostCard(item: CardView, appInfoEntity: BmHomeAppInfoEntity, statisticsType: String?) {
        val amwayWallEntity = appInfoEntity.posts
        if (amwayWallEntity?.appId == 0) {
            item.visibility = View.GONE
            return
        }

        // The large icon comes from the entry's own imgUrl, while every text and the avatar come
        // from its posts object.
        ImageLoader2.loadImageSimple(context, appInfoEntity.imgUrl, item.findViewById<ImageView>(R.id.iv_amway_wall_icon))
        item.findViewById<AppCompatTextView>(R.id.tv_game_name).text = appInfoEntity.posts?.appName
        item.findViewById<AppCompatTextView>(R.id.tv_amway_wall_instructions).text = appInfoEntity.posts?.title
        // The weidenglu_touxiang drawable is passed as the error image for a missing or failing
        // avatar.
        ImageLoader2.loadImageWithError(context, appInfoEntity.posts?.avatar, item.findViewById<ImageView>(R.id.iv_user_icon)
            ,R.drawable.weidenglu_touxiang)
        item.findViewById<AppCompatTextView>(R.id.tv_user_name).text = appInfoEntity.posts?.nickName
        item.findViewById<AppCompatTextView>(R.id.tv_update_time).text = appInfoEntity.posts?.createTimeStr
        // The click is reported only when the post title is non-null, but the page opens in either
        // case, with a possibly null jumpUrl.
        item.setThrottledClickListener {
            appInfoEntity.posts?.title?.let {
                ClickReporter.logClick(statisticsType,
                    "_进入帖子详情", EventTracker.helper, context, it
                )
            }
            PageJumpUtil.openPage(context, appInfoEntity.posts?.jumpUrl, null)
        }
    }

    /** 绑定模块标题 */
    private fun bindTitle(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val titleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        // Only the first title entry is used; with no entries the container is made INVISIBLE, so
        // it still keeps its space in the row.
        if (model.title?.data != null && model.title?.data?.isNotEmpty() == true) {
            titleContainer?.visibility = View.VISIBLE
            val title = model.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title)
            } else {
                // Writing an empty string clears a title left over from a recycled view.
                helper.setText(R.id.tv_home_template_title, "")
            }

            /** 更多点击事件 */
            titleContainer?.setOnClickListener {
               onMoreClick(model, title, it)
            }
        } else {
            titleContainer?.visibility = View.INVISIBLE
        }
    }

    /**
     * 查看更多
     */
    private fun onMoreClick(item: HomeMultipleTypeModel, title: String?, view: View) {
        val value = item.title?.data?.get(0)?.jumpUrl
        // The event key is built from the model with the '_更多' suffix and is sent only when a
        // title exists, while the jump to the first entry's jumpUrl happens regardless.
        title?.let { EventTracker.helper.sendEventWithValue(
            context,
            PageKeyBuilder.buildKey(item, StringBuilder(), "_更多"), it) }
        PageJumpUtil.openPage(context, value, null)
    }
}
