/*
 * Binds one advertisement image row from the first entry of the model's homeAppInfoDatas and opens
 * that entry's target when the row is tapped. convert sets the image height from adHeight in dp,
 * within fixed bounds, then loads imgUrl with rounded corners. onClick logs a tracking event and
 * then jumps through PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

import com.chad.library.adapter.base.provider.BaseItemProvider

class RecommendAdvProvider :
    BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * The adapter routes models to this provider by this value, so it has to be unique among the
     * providers registered in the same adapter.
     */
    override val itemViewType: Int get() = 718

    override val layoutId: Int get() = R.layout.bm_item_recommend_adv


    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val imgView = helper.getViewOrNull<ImageView>(R.id.adv_recommend_img)
        val homeAppInfoDatas = model?.homeAppInfoDatas
        val adImg: String?
        val height: Int
        // Height examples: adHeight 500 gives 328dp, 0 or missing gives 100dp, 200 gives 200dp;
        // with an empty list the URL is empty and the height is 100dp.
        if (homeAppInfoDatas != null && homeAppInfoDatas.size > 0) {
            adImg =
                homeAppInfoDatas[0]?.imgUrl
            val adHeight = homeAppInfoDatas[0]?.adHeight ?: 0
            // Height is capped at 328dp and falls back to 100dp when unset
            height =if (adHeight > 328) {
                DimenUtils.dpToPxFromContext(context, 328f)
            }else if (adHeight <= 0) {
                DimenUtils.dpToPxFromContext(context, 100f)
            } else {
                DimenUtils.dpToPxFromContext(context, adHeight.toFloat())
            }

        } else {
            adImg = ""
            height = DimenUtils.dpToPxFromContext(context, 100f)

        }

        // The height is written to the existing layout params before the image load starts.
        imgView?.layoutParams?.height = height
        ImageLoader2.loadImageRounded(context,adImg,imgView,5)

    }

    /**
     * The event name is "首页广告点击" when statisticsType is null or empty, otherwise statisticsType
     * followed by "点击"; it is logged only when the entry has a name.
     */
    override fun onClick(helper: BaseViewHolder, view: View, model: HomeMultipleTypeModel, position: Int) {
        val statisticsType = model?.statisticsType
        val homeAppInfoDatas = model?.homeAppInfoDatas
        if (homeAppInfoDatas != null && homeAppInfoDatas.size > 0) {
            val homeAppInfo = homeAppInfoDatas[0]
            homeAppInfo?.name?.let {
                EventTracker.helper.onEventWithValue(
                    context,
                    if (statisticsType.isNullOrEmpty())
                        "首页广告点击"
                    else "${statisticsType}点击",
                    it)
            }




            // The jump happens only when jumpUrl is non-empty; the bundle carries jumpType and the
            // name, under both "name" and "title".
            if (!TextUtils.isEmpty(homeAppInfo?.jumpUrl)) {
                val bundle = Bundle().apply {
                    if (homeAppInfo != null){
                        putInt("jumpType",homeAppInfo.jumpType)
                        putString("name",homeAppInfo.name)
                        putString("title",homeAppInfo.name)
                    }
                }
                PageJumpUtil.openPage(context, homeAppInfo?.jumpUrl, bundle)
            }
        }
    }
}
