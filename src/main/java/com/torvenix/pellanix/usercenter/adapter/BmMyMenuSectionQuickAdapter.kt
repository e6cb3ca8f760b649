package com.torvenix.pellanix.usercenter.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.view.adapter.BmBannerActivityAdapter
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuItem
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuSection
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.model.StateHolder
import app.util3.SystemUserCache
import syvimex.sdk.SdkConfig
import org.greenrobot.eventbus.EventBus
import app.adapter.AdapterExtension
import app.adapter.AdapterModule
import app.adapter.AdapterModuleHelper

/**
 * Section list for the "my" menu: header rows come from sectionHeadResId, item rows from
 * layoutResId. An optional banner of activity entities shows in the first header only.
 */
class BmMyMenuSectionQuickAdapter(
    private val mContext: Context?,
    layoutResId: Int,
    sectionHeadResId: Int,
    data: MutableList<MyMenuSection>?
) : BaseSectionQuickAdapter<MyMenuSection, BaseViewHolder>(
    sectionHeadResId,
    layoutResId,
    data
), AdapterExtension {
    private var activityEntities: List<BmActivityEntity>? = null

    /**
     * Set once the first unread red point has been reported in this adapter's lifetime. It stops
     * every rebind from rewriting the user cache and posting the state again. Call
     * resetRedDotShown to allow one more report.
     */
    private var redDotShown = false
    /**
     * Does nothing without a context. A null icon shows a flat placeholder drawable, so a recycled
     * row never keeps the previous row's image.
     */
    fun bindIcon(context: Context?, helper: BaseViewHolder, menuItem: MyMenuItem) {
        if (context == null) {
            return
        }
        if (menuItem.icon == null) {
            helper.getViewOrNull<ImageView>(R.id.iv)
                ?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_color_f4f4f4))
        } else {
            ImageLoader2.loadCircleImage(
                context,
                menuItem.icon,
                helper.getViewOrNull<ImageView>(R.id.iv)
            )
        }
    }

    /**
     * Takes effect only when the first header is next bound. This setter does not refresh the list
     * by itself.
     */
    fun setActivityEntities(bmActivityEntity: List<BmActivityEntity>?) {
        this.activityEntities = bmActivityEntity
    }

    fun resetRedDotShown() {
        this.redDotShown = false
    }



    override fun getAdapterModule(adapter: BaseQuickAdapter<*, *>): AdapterModule {
        return AdapterModuleHelper.createModule(this, adapter)
    }

    init {
        setNormalLayout(layoutResId)
    }

    override fun convert(holder: BaseViewHolder, item: MyMenuSection) {
        val myMenuItem = item.myMenuItem
        if (myMenuItem != null) {
            bindIcon(mContext, holder, myMenuItem)
            holder.setText(R.id.tv, myMenuItem.name)
            // Both badges are hidden first so a recycled holder never keeps the previous item's
            // badge.
            holder.setVisible(R.id.iv_managerHasRedPoint, false)
            //初始化没有任何提示消息
            holder.setVisible(R.id.tv_red_number, false)
            if (!TextUtils.isEmpty(myMenuItem.code)) {
                //显示小红点提示
                if (SdkConfig.redPointManager != null) {
                    val redPointManager = SdkConfig.redPointManager
                    if (redPointManager != null) {
                        if (redPointManager.hasUnreadRedPoint(myMenuItem.code)) {
                            holder.setVisible(R.id.iv_managerHasRedPoint, true)
                            // First unread point only: mark the cached user as having unread
                            // replies, write it back, and post a StateHolder(true, -1) event.
                            if (!this.redDotShown) {
                                val stockUserResultEntity =
                                    SystemUserCache.loadCache()
                                if (stockUserResultEntity != null) {
                                    stockUserResultEntity.unReadReplyStatus = true
                                }
                                if (stockUserResultEntity != null) {
                                    SystemUserCache.copyFrom(stockUserResultEntity)
                                }
                                EventBus.getDefault().post(StateHolder(true, -1))
                                this.redDotShown = true
                            }
                        }
                    }
                }
                //显示数字提示
                if (SdkConfig.redPointManager != null) {
                    val redPointManager = SdkConfig.redPointManager
                    if (redPointManager != null) {
                        // A positive count wins over the plain dot: the dot is hidden and the
                        // number is shown instead.
                        if (redPointManager.getRedNumber(myMenuItem.code) > 0) {
                            holder.setVisible(R.id.iv_managerHasRedPoint, false)
                            holder.setVisible(R.id.tv_red_number, true)
                            holder.setText(
                                R.id.tv_red_number,
                                SdkConfig.redPointManager?.getRedNumber(myMenuItem.code)
                                    .toString()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: MyMenuSection) {
        // The "seize" header is a spacer row: only the line shows, and the title, "more" link and
        // lower line are removed.
        if (!TextUtils.isEmpty(item.header) && TextUtils.equals("seize", item.header)) {
            helper.setVisible(R.id.view_line1, true)
                .setGone(R.id.tv_section_header, true)
                .setGone(R.id.tv_section_header_more, true)
                .setGone(R.id.view_line3, true)
        } else {
            helper.setText(R.id.tv_section_header, item.header)
                .setVisible(R.id.tv_section_header_more, item.isMore)
            // 广告轮播
            val banner: Banner<BmActivityEntity, BmBannerActivityAdapter>? = helper.getViewOrNull(R.id.banner)
            // The banner is attached only to the header at position 0, and only when entities
            // exist. Every other header hides its banner view.
            if (!activityEntities.isNullOrEmpty() && this.getItemPosition(item) == 0) {
                banner?.setAdapter(BmBannerActivityAdapter(activityEntities?.toMutableList(), true))
                // Blocks focus on the banner's children so they do not take focus from the list.
                banner?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS //Banner对焦能力
                banner?.setIndicator(RectangleIndicator(context))
                banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(8f))
                banner?.setIndicatorNormalWidth(BannerUtils.dp2px(4f))
                banner?.setIndicatorHeight(BannerUtils.dp2px(4f))
                banner?.setIndicatorSpace(BannerUtils.dp2px(2f))
                banner?.setIndicatorSelectedColor(0xff0089ff.toInt())
                banner?.setIndicatorNormalColor(0xffc4c4c4.toInt())
                banner?.setIndicatorRadius(4) // 圆角

                banner?.setOnBannerListener { data, position ->
                    onBannerItemClick(this, data, position)
                }
                banner?.visibility = View.VISIBLE
            } else {
                banner?.visibility = View.GONE
            }
        }
    }

    companion object {
        private fun onBannerItemClick(
            mAdapter: BmMyMenuSectionQuickAdapter,
            data: BmActivityEntity?, position: Int
        ) {
            // Clicks on a null entity are ignored. Otherwise the entity's jumpUrl is opened with
            // the adapter's context.
            if (data != null) {
                PageJumpUtil.openPage(mAdapter.context, data.jumpUrl, null)
            }
        }
    }
}
