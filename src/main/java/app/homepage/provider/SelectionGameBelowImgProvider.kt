/*
 * Renders one featured-app card from the first entry of homeAppInfoDatas. The card shows a large
 * circular image, the app icon with its corner-mark tag, the name, the formatted introduction and
 * up to two tag labels. When the list is null or empty, convert returns without touching any view.
 * onChildClick handles child-view clicks delivered by the adapter: it records an event with the
 * entry's name and opens the entry's jumpUrl, passing the app id in a Bundle.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.util3.TextFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils

// app 图片在下面 样式
class SelectionGameBelowImgProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * The adapter matches this view type to send items to this provider.
     */
    override val itemViewType get(): Int = 720

    override val layoutId get(): Int = R.layout.bm_item_selection_game_below_img

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        if (data?.homeAppInfoDatas == null || data.homeAppInfoDatas?.size!! <= 0) return

        val homeAppInfoEntity = data?.homeAppInfoDatas?.get(0)
        ImageLoader2.loadCircleImage(
            context,
            homeAppInfoEntity?.imgUrl,
            helper.getViewOrNull<ImageView>(R.id.iv_selection_game_below_img)
        )


        val bmRoundCardImageView = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_selection_game_below_img_app_icon)
        // appInfo is read only when ObjectUtils.isEmpty reports that the first entry is not empty.
        // Otherwise every app field below is skipped.
        val app = if (ObjectUtils.isEmpty(data?.homeAppInfoDatas?.get(0))) null else data?.homeAppInfoDatas?.get(0)?.appInfo
        if (app != null) {
            // When app.app is null, the name and icon are not set, so the views keep whatever they
            // showed before.
            if (app.app != null) {
                helper.setText(R.id.tv_selection_game_below_img_app_name, app.app.name)
                bmRoundCardImageView?.setIconImage(app.app.icon)
            }
            bmRoundCardImageView?.setTagImage(app.appCornerMarks)
            if (app.appDetail != null) {
                // An empty introduction leaves the description text unchanged. A non-empty one is
                // passed through TextFormatter.format before it is shown.
                if (!TextUtils.isEmpty(app.appDetail.introduction)) {
                    helper.setText(
                        R.id.tv_selection_game_below_img_app_desc,
                        TextFormatter.format(app.appDetail.introduction)
                    )
                }
            }

            // 标签 (最多加载2个)
            if (!app.tags.isNullOrEmpty()) {
                // The list order matches the tag index: label1 shows tags[0] and label2 shows
                // tags[1]. With 1 tag, label2 becomes GONE. With 3 tags, the third is never shown.
                val labelList: MutableList<TextView?> = mutableListOf()
                labelList.add(helper.getViewOrNull<TextView>(R.id.tv_selection_game_below_img_app_label1))
                labelList.add(helper.getViewOrNull<TextView>(R.id.tv_selection_game_below_img_app_label2))

                // At most two tags are shown. Each slot past the tag count is hidden, and when the
                // tag list is empty both labels are hidden.
                for (labelPosition in 0 until 2) {
                    if (labelPosition < app.tags.size) {
                        labelList[labelPosition]?.visibility = View.VISIBLE
                        labelList[labelPosition]?.text = app.tags[labelPosition].name
                    } else {
                        labelList[labelPosition]?.visibility = View.GONE
                    }
                }
            } else {
                helper.getViewOrNull<TextView>(R.id.tv_selection_game_below_img_app_label1)?.visibility = View.GONE
                helper.getViewOrNull<TextView>(R.id.tv_selection_game_below_img_app_label2)?.visibility = View.GONE
            }
        } else {
            // setVisible(false) makes the labels INVISIBLE, so they keep their space. The no-tags
            // branch above uses GONE instead.
            helper.setVisible(R.id.tv_selection_game_below_img_app_label1, false)
            helper.setVisible(R.id.tv_selection_game_below_img_app_label2, false)
        }

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: HomeMultipleTypeModel, position: Int) {
        // With no entries, there is no event and no navigation.
        if (data?.homeAppInfoDatas == null || data.homeAppInfoDatas?.size!! <= 0) return

        val appInfoEntity = data.homeAppInfoDatas?.get(0)
        // 点击事件
        if (appInfoEntity?.name != null) {
            // The event is recorded only when the entry has a name. The key carries the "_进入应用详情"
            // suffix.
            EventTracker.onEventWithValue(
                context,
                PageKeyBuilder.buildKey(data, StringBuilder(), "_进入应用详情"),
                appInfoEntity.name
            )
        }
        val bundle = Bundle()
        // Kotlin's nullable toString stores the string "null" when the entry or its id is null.
        bundle.putString("appId", appInfoEntity?.id.toString())
        PageJumpUtil.openPage(context, appInfoEntity?.jumpUrl, bundle)
    }
}
