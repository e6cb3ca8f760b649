/*
 * Binds a featured-app card from the first entry of a home-page item and opens that app's detail
 * page when a child view is clicked. convert hides the whole parentLayout when there is no data.
 * Otherwise it fills the icon, corner tag, name, banner image, comment count, HTML description and
 * score. It clears or hides the views whose data is empty, so a recycled holder shows nothing from
 * its previous item. onChildClick reads the same first entry again, sends a tracking event keyed
 * by PageKeyBuilder and passes the app id to PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.timer.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

class ChoiceProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType get(): Int {
        return 1000
    }

    override val layoutId get(): Int {
        return R.layout.bm_home_choice_item
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        val homeAppInfoDatas = item?.homeAppInfoDatas
        if (item == null || homeAppInfoDatas == null || homeAppInfoDatas.size<=0) {
            helper.setGone(R.id.parentLayout,true)//隐藏整个自定义控件
        } else {
            helper.setGone(R.id.parentLayout,false)//显示
            //加载图片和数据title
            val homeAppInfoEntity = homeAppInfoDatas[0]
            //加载数据
            if (homeAppInfoEntity == null){
                // A null first entry hides parentLayout, so nothing a recycled holder last bound
                // stays on screen.
                helper.setGone(R.id.parentLayout,true)
                return
            }else{
                //设置图片
                val view = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_icon)
                if (!TextUtils.isEmpty(homeAppInfoEntity.icon)) {
                    view?.setIconUrlWithRadius(homeAppInfoEntity.icon, DensityUtils.dpToPx(context,4f))
                } else {
                    view?.setIconResWithRadius(R.drawable.default_icon, DensityUtils.dpToPx(context,4f))
                }
                // Corner marks are applied on every bind, so each holder shows the marks of its
                // current entry.
                view?.setTagImage(homeAppInfoEntity.appCornerMarks)
                //加载名字
                if (!TextUtils.isEmpty(homeAppInfoEntity.appName)) {
                    helper.setText(R.id.tv_item_appName, homeAppInfoEntity.appName)
                } else {
                    // Setting an empty string, rather than skipping the call, clears a name left
                    // over from an earlier bind.
                    helper.setText(R.id.tv_item_appName, "")
                }
                if (!TextUtils.isEmpty(homeAppInfoEntity.imgUrl)) {
                    ImageLoader2.loadImageRounded(context, homeAppInfoEntity.imgUrl, helper.getViewOrNull<ImageView>(R.id.iv_item_banner),10)
                } else {
                    // Clearing the drawable keeps a recycled holder from showing the previous
                    // entry's banner image.
                    helper.getViewOrNull<ImageView>(R.id.iv_item_banner)?.setImageDrawable(null)
                }
                if (!TextUtils.isEmpty(homeAppInfoEntity.commentCount.toString())) {
                    helper.setText(R.id.tv_item_comment, homeAppInfoEntity.commentCount.toString())
                }
                if (!TextUtils.isEmpty(homeAppInfoEntity.recommend)) {
                    // recommend is parsed as HTML, so markup in it renders as styled text. The
                    // view is made visible again because an earlier bind may have hidden it.
                    helper.setText(R.id.tv_item_desc, Html.fromHtml(homeAppInfoEntity.recommend))
                    helper.setGone(R.id.tv_item_desc,false)
                } else {
                    helper.setGone(R.id.tv_item_desc,true)
                }

                if (!TextUtils.isEmpty(homeAppInfoEntity.totalScore.toString())) {
                    helper.setText(R.id.tv_item_score, homeAppInfoEntity.totalScore.toString())
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        item: HomeMultipleTypeModel,
        position: Int
    ) {
        if (item == null)return
        val homeAppInfoDatas = item.homeAppInfoDatas
        // Only the first entry is used, which is the same entry that convert displayed.
        val homeAppInfoEntity = homeAppInfoDatas?.get(0) ?: return
        homeAppInfoEntity.name?.let { name ->
            val key = buildString {
                PageKeyBuilder.build(item,this,"_进入应用详情")
            }
            EventTracker.sendEventWithValue(
                context,key , name
            )
        }
        val bundle = Bundle()
        // The numeric id is passed as a string under appId, and navigation happens even when the
        // name is null.
        bundle.putString("appId", homeAppInfoEntity.id.toString())
        PageJumpUtil.openPage(context, homeAppInfoEntity.jumpUrl, bundle)
    }
}
