/*
 * Renders each VIP privilege group as a row with its type name, a divider line sized to the group,
 * and a GridLayout whose existing child cells are filled from the group's entries. The data
 * binding is created once per holder when it is built and looked up again on each bind. Hosts set
 * the level through setCurrentVipLevel, and may set vipDayHandler, before binding, because both
 * are read while cells are filled for red points and tags. itemClickListener receives the tapped
 * entry and its index within the group.
 */
package com.torvenix.pellanix.usercenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.gridlayout.widget.GridLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import com.torvenix.pellanix.usercenter.databinding.ItemNewVipPrivilegeNameBinding
import app.common.ImageLoader2
import app.common.RedPointManager
import app.common.VipDayHandler
import app.constants.AppConstants
import syvimex.sdk.SdkConfig

/**
 * @describe: VIP中心特权列表item
 */
class VipPrivilegeNameAdapter :
    BaseQuickAdapter<VipPrivilegeBean, BaseViewHolder>(R.layout.item_new_vip_privilege_name) {

    /**
     * When present, this decides which privilege codes show the VIP-day tag and supplies that
     * tag's text.
     */
    var vipDayHandler: VipDayHandler? = null
    /**
     * Compared with each entry's currentLevel, so red points appear only on entries of the
     * member's current level.
     */
    private var vipLevel: Int = 0
    var itemClickListener: ((VipPrivilegeContentBean, Int) -> Unit)? = null

    fun setCurrentVipLevel(currentVipLevel: Int) {
        this.vipLevel = currentVipLevel
    }

    /**
     * Binds once per created holder so convert can fetch the binding with getBinding instead of
     * inflating again.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemNewVipPrivilegeNameBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: VipPrivilegeBean) {
        val binding = DataBindingUtil.getBinding<ItemNewVipPrivilegeNameBinding>(holder.itemView)
        binding?.tvPrivilegeName?.text = item.type
        // Groups of more than four entries get the long divider, so five entries gives the long
        // line and four gives the short one.
        if (item.datas.size > 4) {
            binding?.ivLine?.setBackgroundResource(R.drawable.vip_privilege_long_line)
        } else {
            binding?.ivLine?.setBackgroundResource(R.drawable.vip_privilege_short_line)
        }
        fillPrivilegeViews(binding?.gridLayout, item.datas)
    }

    /**
     * Only walks the cells already in the grid and never adds any, so entries beyond the child
     * count are not shown; a null layout counts as zero children.
     */
    fun fillPrivilegeViews(layout: GridLayout?, datas: List<VipPrivilegeContentBean>) {
        val childCount: Int = layout?.childCount ?: 0
        for (i in 0 until childCount) {
            val view = layout?.getChildAt(i)
            if (i < datas.size) {
                view?.visibility = View.VISIBLE
                view?.let { bindPrivilegeView(datas[i], it, i) }
            } else {
                // The first four empty cells stay INVISIBLE to hold the row's width, and later
                // ones are GONE; with six cells and two entries, cells 0–1 are visible, 2–3
                // invisible and 4–5 gone.
                if (i < 4) {
                    view?.visibility = View.INVISIBLE
                } else {
                    view?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * An entry whose permissionMark equals pendingIndex counts as locked: it gets the spare
     * unprivileged icon and a visible lock, while the introduction text is hidden in every case.
     */
    fun bindPrivilegeView(item: VipPrivilegeContentBean, container: View, position: Int) {
        ImageLoader2.loadCircleImage(context,
            if (item.permissionMark == AppConstants.pendingIndex) item.spareUnPrivilegeIcon else item.sparePrivilegeIcon,
            container.findViewById(R.id.iv_privilege_icon))
        container.findViewById<TextView>(R.id.tv_privilege_name).text = item.privilegeName
        if (item.permissionMark == AppConstants.pendingIndex) {
            container.findViewById<ImageView>(R.id.iv_privilege_lock).visibility = View.VISIBLE
        } else {
            container.findViewById<ImageView>(R.id.iv_privilege_lock).visibility = View.GONE
        }
        container.findViewById<TextView>(R.id.tv_privilege_introduction).visibility = View.INVISIBLE
        val redPointManager: RedPointManager? = SdkConfig.redPointManager
        // A red point needs both an unread child red point for this code under VIP_CODE and a
        // match with the current level; a null manager hides it.
        if (redPointManager?.hasUnreadChildRedPoint(RedPointManager.VIP_CODE,
                item.code) == true && item.currentLevel == vipLevel) {
            container.findViewById<ImageView>(R.id.iv_managerHasRedPoint).visibility = View.VISIBLE
        } else {
            container.findViewById<ImageView>(R.id.iv_managerHasRedPoint).visibility = View.GONE
        }
        // The VIP-day tag takes priority over the bubble title, and a null handler falls through
        // to the bubble branch.
        if (vipDayHandler?.containsShowCode(item.code) == true) {  //包含该特权编号时显示VIP日标签
            container.findViewById<TextView>(R.id.tv_vip_tag).visibility = View.VISIBLE
            container.findViewById<TextView>(R.id.tv_vip_tag).text =
                vipDayHandler?.vipDayBean?.tagContent
        } else {
            if (!item.bubbleTitle.isNullOrEmpty()) {  //气泡标题不为空才显示
                container.findViewById<TextView>(R.id.tv_vip_tag).visibility = View.VISIBLE
                container.findViewById<TextView>(R.id.tv_vip_tag).text =
                    item.bubbleTitle
            } else {
                container.findViewById<TextView>(R.id.tv_vip_tag).visibility = View.GONE
            }
        }
        // The listener is replaced on every bind, so a recycled cell reports its current entry,
        // and itemClickListener is read at click time.
        container.setOnClickListener {
            itemClickListener?.invoke(item, position)
        }
    }
}
