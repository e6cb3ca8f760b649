/*
 * Binds one home-page list entry that shows a single recommended app, taken from the model's
 * randomHomeAppInfo, and handles taps on it. As an item provider for the multi-type adapter, it is
 * chosen by view type 719 and inflates the choice-item layout. convert fills the icon, name,
 * banner, comment count, score and HTML recommendation text, or hides the whole layout when there
 * is no app. onClick logs an event and opens the app's jump URL, passing the app id in a Bundle.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.timer.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 今日推荐精选
 */
class AdvGameAboveImgProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType: Int get() = 719

    override val layoutId: Int get() = R.layout.bm_home_choice_item


    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        // With no app, the parent layout is hidden and no other view in the holder is bound.
        if (data?.randomHomeAppInfo == null) {
            helper.setGone(R.id.parentLayout, true)
            return
        }
        val appInfoEntity: BmHomeAppInfoEntity = data.randomHomeAppInfo!!
        // The layout is shown again here because a recycled holder may have been hidden by an
        // earlier item that had no app.
        helper.setGone(R.id.parentLayout, false)
        val roundImageView = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_icon)
        if (!TextUtils.isEmpty(appInfoEntity.icon)) {
            // The icon and the fallback drawable both get 4 dp corners, converted to pixels for
            // the screen's density.
            roundImageView?.setIconUrlWithRadius(appInfoEntity.icon, DensityUtils.dpToPx(context,4f))
        } else {
            roundImageView?.setIconResWithRadius(R.drawable.default_icon,DensityUtils.dpToPx(context,4f))
        }
        roundImageView?.setTagImage(appInfoEntity.appCornerMarks)
        if (!TextUtils.isEmpty(appInfoEntity.appName)) {
            helper.setText(R.id.tv_item_appName, appInfoEntity.appName)
        } else {
            helper.setText(R.id.tv_item_appName, "")
        }
        // The banner is loaded only when a URL is present; otherwise the view is cleared.
        if (!TextUtils.isEmpty(appInfoEntity.imgUrl)) {
            ImageLoader2.loadImageRounded(
                context, appInfoEntity.imgUrl, helper.getViewOrNull<ImageView>(
                    R.id.iv_item_banner
                ), 10
            )
        } else {
            helper.getViewOrNull<ImageView>(R.id.iv_item_banner)?.setImageDrawable(null)
        }
        if (!TextUtils.isEmpty(appInfoEntity.commentCount.toString())) {
            helper.setText(R.id.tv_item_comment, appInfoEntity.commentCount.toString())
        }
        if (!TextUtils.isEmpty(appInfoEntity.recommend)) {
            // The recommendation string is parsed as HTML, so its markup shows as styled text.
            // When the string is empty, the description view is removed from layout instead.
            helper.setText(R.id.tv_item_desc, Html.fromHtml(appInfoEntity.recommend))
            helper.setGone(R.id.tv_item_desc, false)
        } else {
            helper.setGone(R.id.tv_item_desc, true)
        }
        if (!TextUtils.isEmpty((appInfoEntity.totalScore) .toString())) {
            helper.setText(R.id.tv_item_score, (appInfoEntity.totalScore).toString())
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: HomeMultipleTypeModel, position: Int) {
        if (data == null) return
        val appInfoEntity = data.randomHomeAppInfo
        // The event value is the entity's name field, not the appName shown on screen, and no
        // event is sent when it is null.
        val appName = appInfoEntity?.name
        if (appName != null) {
            val pageKey = PageKeyBuilder.buildPageKey(data, StringBuilder(), "_进入应用详情")
            EventTracker.onEventWithValue(context, pageKey, appName)
        }
        val bundle = Bundle()
        // When there is no app, the nullable id becomes the text "null" here, and the jump URL
        // passed on is null.
        bundle.putString("appId", appInfoEntity?.id.toString())
        PageJumpUtil.openPage(context, appInfoEntity?.jumpUrl, bundle)
    }

}
