/*
 * Binds one home-feed row: a title over a horizontal strip of app cards, all filled from the first
 * entry of the model's homeAppInfoDatas. The full convert fills the title and the cards, and wires
 * the "change" and "more" taps. The payload convert repaints only the cards from a list of
 * AppInfoEntity, then writes that list back into the model's subList, so a later full bind shows
 * the same apps. A tap on "change" runs onChangeClick. It raises a per-position counter in the
 * SparseIntArray passed to the constructor and posts one of four EventBus events, picked by the
 * constructor's type code.
 */
package app.homepage.provider

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.StandAloneCategoryTitleChangeEvent
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPromoteImagesEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener

import org.greenrobot.eventbus.EventBus

import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * One instance serves one host list; type and clickCounts are fixed at construction, and
 * clickCounts may be shared with the code that created the provider.
 */
class CategoryTitleChangeProvider :
    BaseItemProvider<HomeMultipleTypeModel> {

    /**
     * Picks which event class onChangeClick posts: 100, 200, 300 or 500; any other value makes a
     * change tap post nothing.
     */
    private var type = 0
    /**
     * Change-tap counts keyed by adapter position; when null, every change tap reports a count of
     * 1.
     */
    private val clickCounts: SparseIntArray?

    constructor(type: Int, clickCounts: SparseIntArray?) : super() {
        this.type = type
        this.clickCounts = clickCounts
    }

    /**
     * The multi-provider adapter routes models to this provider by this value, so it has to differ
     * from every other provider registered in the same adapter.
     */
    override val itemViewType: Int get() = 1400

    override val layoutId: Int get() = R.layout.bm_item_category_hori_with_img_container

    /**
     * Only homeAppInfoDatas[0] is read; a null or empty list hides the whole item view instead of
     * binding it.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val homeAppInfoDatas = model?.homeAppInfoDatas
        if (homeAppInfoDatas != null && homeAppInfoDatas.size > 0) {
            helper.itemView.visibility = View.VISIBLE
            var title = homeAppInfoDatas[0]?.leftTitle
            helper.setText(R.id.tv_category_hori_with_img_container_title, title)
            val llContainer =
                helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)
            // The number of cards comes from the layout's children, not the data: with 4 children
            // and 3 apps, cards 0 to 2 are shown and card 3 is GONE; apps beyond the child count
            // are not shown.
            val subList = homeAppInfoDatas[0]?.subList
            if (subList != null) {
                val size: Int = subList.size
                val childCount = llContainer?.childCount ?: 0
                for (i in 0 until childCount) {
                    val childAt = llContainer?.getChildAt(i)
                    // Every child of the container has to be a CardView, or this cast throws.
                    val cardView = childAt as CardView
                    if (i < size) {
                        cardView.visibility = View.VISIBLE
                        val ivItemBg =
                            cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_container_bg)
                        val ivItemIcon =
                            cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_game_icon)
                        val appName = cardView.findViewById<TextView>(R.id.tv_category_hori_with_img_game_name)
                        val appEntity = subList[i].app
                        // With a null app, only the background is set, to the default promote
                        // drawable.
                        if (appEntity != null) {
                            appName.text = appEntity.name
                            ImageLoader2.loadImageRounded(context, appEntity.icon,ivItemIcon,4)
                            val appImages = subList[i].appPromoteImages
                            // Only the first promote image is used, with the default drawable as
                            // placeholder.
                            if (!appImages.isNullOrEmpty()) {
                                ImageLoader2.loadImageWithPlaceholder(
                                    context,
                                    appImages[0].promoteImage,
                                    ivItemBg,
                                    R.drawable.default_icon_promote
                                )
                            } else {
                                ImageLoader2.loadResourceImageFit(context, R.drawable.default_icon_promote, ivItemBg)
                            }
                            // The listener is set again on every bind, so a recycled card opens
                            // the app of the current model.
                            cardView.setOnClickListener {
                                openAppDetail(appEntity, this, model, it)
                            }
                        } else {
                            ImageLoader2.loadResourceImageFit(context, R.drawable.default_icon_promote, ivItemBg)
                        }
                    } else {
                        cardView.visibility = View.GONE
                    }

                }
            }


            helper.getViewOrNull<View>(R.id.tv_category_hori_with_img_container_change)?.setOnClickListener {
                onChangeClick(model, this, helper, it)
            }


            // jumpUrl and dataId are read from the model at tap time; title is the value captured
            // when this bind ran.
            helper.getViewOrNull<TextView>(R.id.tv_more_new_game)?.setThrottledClickListener {

                val jumpUrl = model?.homeAppInfoDatas?.get(0)?.jumpUrl
                val dataId = model?.homeAppInfoDatas?.get(0)?.dataId

                // The tracking key is the statisticsType followed by "_更多", with the title as
                // value; nothing is logged when the title is null.
                title?.let {
                    EventTracker.helper.onEventWithValue(
                        context,
                        "${model?.statisticsType}_更多",
                        it
                    )
                }

                val bundle = Bundle()
                bundle.putString("title", title)
                // "manage_dataid" is put only when dataId is present; the title is always put,
                // even when null.
                if (dataId != null) {
                    bundle.putInt("manage_dataid", dataId)
                }
                PageJumpUtil.openPage(context, jumpUrl, bundle)
            }

        } else {
            helper.itemView.visibility = View.GONE
        }
    }

    /**
     * Partial bind: payloads[0] is expected to be a list of AppInfoEntity, and a failed cast or a
     * null dereference ends the bind quietly, leaving the views as they were.
     */
    override fun convert(
        helper: BaseViewHolder,
        model: HomeMultipleTypeModel,
        payloads: List<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        try {
            var appInfoEntities = payloads[0] as MutableList<AppInfoEntity?>?
            val llContainer =
                helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_with_img_container)
            if (appInfoEntities != null) {
                val size: Int = appInfoEntities.size
                val childCount = llContainer?.childCount ?: 0
                for (i in 0 until childCount) {
                    val childAt = llContainer?.getChildAt(i)
                    val cardView = childAt as CardView
                    if (i < size) {

                        cardView.visibility = View.VISIBLE
                        val ivItemBg =
                            cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_container_bg)
                        val ivItemIcon =
                            cardView.findViewById<ImageView>(R.id.iv_category_hori_with_img_game_icon)
                        val appName = cardView.findViewById<TextView>(R.id.tv_category_hori_with_img_game_name)
                        // Entries may be null; a null entry gives a null app and takes the
                        // default-background branch below.
                        val appEntity = appInfoEntities[i]?.app
                        val images: List<AppPromoteImagesEntity>? = appInfoEntities[i]?.appPromoteImages
                        if (appEntity != null) {
                            appName.text = appEntity.name
                            ImageLoader2.loadImageRounded(context, appEntity.icon,ivItemIcon,4)
                            if (!images.isNullOrEmpty()) {
                                ImageLoader2.loadImageWithPlaceholder(
                                    context,
                                    images[0].promoteImage,
                                    ivItemBg,
                                    R.drawable.default_icon_promote
                                )
                            }else{
                                ImageLoader2.loadResourceImageFit(context, R.drawable.default_icon_promote, ivItemBg)
                            }
                            cardView.setOnClickListener {
                                // Goes through openAppDetailWithStats, which logs and opens the
                                // page in the same way as openAppDetail.
                                openAppDetailWithStats(appEntity,this, model, it)
                            }
                        }else{
                            ImageLoader2.loadResourceImageFit(context, R.drawable.default_icon_promote, ivItemBg)
                        }
                    } else {
                        cardView.visibility = View.GONE
                    }

                }
                //更新数据
                val homeAppInfoDatas = model?.homeAppInfoDatas
                // The payload is copied back into subList, so a later full bind, for example after
                // the view is recycled, shows these apps and not the earlier ones; a null entry
                // becomes a BmAppSubInfoEntity with a null app.
                if (homeAppInfoDatas != null && homeAppInfoDatas.size > 0) {
                    val homeAppInfo = homeAppInfoDatas[0]
                    val bmAppSubInfoList = ArrayList<BmAppSubInfoEntity>()
                    var i = 0
                    while (i < appInfoEntities.size) {
                        val bmAppSubInfo = BmAppSubInfoEntity()
                        bmAppSubInfo.app = appInfoEntities[i]?.app
                        bmAppSubInfo.appPromoteImages = appInfoEntities[i]?.appPromoteImages
                        bmAppSubInfoList.add(bmAppSubInfo)
                        i++
                    }
                    // When the first entry is null, the rebuilt list is dropped and the model
                    // keeps its old subList.
                    if (homeAppInfo != null) {
                        homeAppInfo.subList = bmAppSubInfoList
                    }
                }
            }


        } catch (e: ClassCastException) {
            return
        } catch (e: NullPointerException) {
            return
        }
    }

    companion object {
        /**
         * Logs "<statisticsType>_进入应用详情" with the app name as value (skipped when the name is
         * null), then opens the app's jumpUrl with the id as a string under "appId".
         */
        private fun openAppDetail(
            appEntity: AppEntity,
            p: CategoryTitleChangeProvider,
            model: HomeMultipleTypeModel?,
            view: View
        ) {
            appEntity.name?.let {
                EventTracker.helper.onEventWithValue(
                    p.context,
                    "${model?.statisticsType}_进入应用详情",
                    it
                )
            }

            val bundle = Bundle()
            bundle.putString("appId", appEntity.id.toString())
            PageJumpUtil.openPage(p.context, appEntity.jumpUrl,bundle)

        }

        /**
         * Same steps as openAppDetail: name event, then the jump with "appId".
         */
        private fun openAppDetailWithStats(
            app: AppEntity,
            provider: CategoryTitleChangeProvider,
            model: HomeMultipleTypeModel?,
            view: View
        ) {

            app.name?.let {
                EventTracker.helper.onEventWithValue(
                    provider.context,
                    "${model?.statisticsType}_进入应用详情",
                    it
                )
            }

            val bundle = Bundle()
            bundle.putString("appId", app.id.toString())
            PageJumpUtil.openPage(provider.context, app.jumpUrl,bundle)

        }


        private fun onChangeClick(
            model: HomeMultipleTypeModel?,
            cp: CategoryTitleChangeProvider,
            helper: BaseViewHolder,
            view: View
        ) {
            val dataId = model?.homeAppInfoDatas?.get(0)?.dataId
            // The counter is keyed by the item's adapter position at tap time.
            val pos = helper.bindingAdapterPosition
            var count = 1
            cp.clickCounts?.let {
                // A missing entry reads as 0, so the first tap stores 2, not 1; later taps store
                // 3, 4 and so on, and the stored value is the count sent in the event.
                var clickCount = it.get(pos, 0) + 1
                if (clickCount == 1) {
                    clickCount = 2
                }
                it.put(pos, clickCount)
                count = clickCount
            }

            // Every event gets the position, the count, the constant 10 and dataId converted to
            // Long; the event object is built only when dataId is present.
            when (cp.type) {
                100 -> {
                    EventBus.getDefault().post(dataId?.toLong()?.let {
                        RecommendCategoryTitleChangeEvent(
                            pos, count, 10,
                            it
                        )
                    })
                }
                200 -> {
                    EventBus.getDefault().post(dataId?.toLong()?.let {
                        BoutiqueCategoryTitleChangeEvent(
                            pos, count, 10,
                            it
                        )
                    })
                }
                300 -> {
                    EventBus.getDefault().post(dataId?.toLong()?.let {
                        CollectionCategoryTitleChangeEvent(
                            pos,
                            count, 10, it
                        )
                    })
                }
                500 -> {
                    EventBus.getDefault().post(dataId?.toLong()?.let {
                        StandAloneCategoryTitleChangeEvent(
                            pos, count, 10,
                            it
                        )
                    })
                }
            }
        }
    }
}
