/*
 * Binds a home-page card for the first entry in model.homeAppInfoDatas: an icon with corner marks,
 * the name, a rounded banner, the comment count, an HTML description and the score. convert hides
 * the root layout and returns early when the list is null or empty. Otherwise it fills the views
 * and installs two click listeners. A tap on the card goes to openGameDetail, which logs a
 * statistics event and opens item.jumpUrl with a bundle. A tap on the play text goes to
 * startPlayDownload, which starts a download only when the entry's H5 package has a download URL;
 * entries after index 0 are never shown.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.ImageLoader2
import app.common.IntentNavigator
import app.common.StatisticsHelper
import app.timer.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils

class AdvGameAboveImgH5Provider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType get(): Int = 726

    override val layoutId get(): Int = R.layout.bm_item_adv_game_above_img_h5

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val rootView = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val tvPlay: TextView? = helper.getViewOrNull(R.id.tv_item_play)
        // A null or empty list hides the whole card; the VISIBLE assignment further down shows it
        // again when a recycled holder is bound to a model that has data.
        if (model?.homeAppInfoDatas == null || model.homeAppInfoDatas?.size == 0) {
            rootView?.visibility = View.GONE
            return
        }
        // The early return above guarantees at least one element here, so index 0 exists.
        val item: BmHomeAppInfoEntity? =if (model?.homeAppInfoDatas == null) null else model.homeAppInfoDatas?.get(0)
        val platform: AppPackageHEntity? = item?.appPackageH5
        rootView?.visibility = View.VISIBLE
        val ivIcon = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_icon)
        if (!TextUtils.isEmpty(item?.icon)) {
            // The corner radius is 4dp, turned into pixels for the current screen density;
            // default_icon is shown when the icon URL is empty.
            ivIcon?.setIconUrlWithRadius(item?.icon,DensityUtils.dp(context,4f))
        } else {
            ivIcon?.setIconResWithRadius(R.drawable.default_icon,DensityUtils.dp(context,4f))
        }
        ivIcon?.setTagImage(item?.appCornerMarks)
        // appName
        if (!TextUtils.isEmpty(item?.appName)) {
            // Name and banner are cleared when absent, so a recycled view does not keep the previous
            // card's values.
            helper.setText(R.id.tv_item_appName, item?.appName)
        } else {
            helper.setText(R.id.tv_item_appName, "")
        }
        // banner
        if (!TextUtils.isEmpty(item?.imgUrl)){
            ImageLoader2.loadImageRounded(
                context,
                item?.imgUrl,
                helper.getViewOrNull<ImageView>(R.id.iv_item_banner),
                10,
            )
        } else {
            helper.getViewOrNull<ImageView>(R.id.iv_item_banner)?.setImageDrawable(null)
        }
        if (!TextUtils.isEmpty(item?.commentCount.toString())) {
            helper.setText(R.id.tv_item_comment, item?.commentCount.toString())
        }
        if (!TextUtils.isEmpty(item?.recommend)) {
            // recommend is parsed as HTML, so markup in it is rendered as styled text; the view is
            // shown only when the text is non-empty.
            helper.setText(R.id.tv_item_desc, Html.fromHtml(item?.recommend))
            helper.setGone(R.id.tv_item_desc, false)
        } else {
            helper.setGone(R.id.tv_item_desc, true)
        }
        if (!TextUtils.isEmpty(item?.totalScore.toString())) {
            helper.setText(R.id.tv_item_score, item?.totalScore.toString())
        }
        // appId stays 0 when the item or item.appInfo?.app is null, and that 0 is then the id
        // passed to the download call.
        var appId = 0
        if (item != null) {
            val app = item.appInfo?.app
            if (app != null) {
                appId = app.id
            }
        }
        // Inside these lambdas, this is the enclosing provider, which the helpers need for its
        // context.
        rootView?.setOnClickListener { openGameDetail(item, this, model, it) }
        // The val copy fixes the id computed in this bind for the play listener to capture.
        val finalAppId = appId
        tvPlay?.setOnClickListener { startPlayDownload(platform, this, finalAppId, it) }
    }

    companion object {
        private fun openGameDetail(
            item: BmHomeAppInfoEntity?,
            provider: AdvGameAboveImgH5Provider,
            model: HomeMultipleTypeModel?,
            it: View,
        ) {
            // The statistics event fires only when item.name is non-null; its key comes from
            // PageKeyBuilder with the "_进入应用详情" suffix appended.
            item?.name?.let { appName ->
                StatisticsHelper.onEventWithValue(
                    provider.context,
                    PageKeyBuilder.build(model, StringBuilder(), "_进入应用详情"),
                    appName,
                )
            }
            val bundle = Bundle()
            // The id is passed as a string; a null item gives the text "null" through Kotlin's
            // toString on a nullable value.
            bundle.putString("appId", item?.id.toString())
            bundle.putString("h5_game_page", "h5_game_page")
            IntentNavigator.openPage(provider.context, item?.jumpUrl, bundle)
        }

        private fun startPlayDownload(
            platform: AppPackageHEntity?,
            provider: AdvGameAboveImgH5Provider,
            appId: Int,
            it: View,
        ) {
            // Both checks must pass: a platform that ObjectUtils reports as empty, or an empty
            // playSwitchDownloadUrl, makes the tap do nothing; the Int appId is widened to Long
            // for the download call.
            if (!ObjectUtils.isEmpty(platform) && !TextUtils.isEmpty(platform?.playSwitchDownloadUrl)) {
                IntentNavigator.instance.download(provider.context, platform?.playSwitchDownloadUrl, appId.toLong())
            }
        }
    }
}
