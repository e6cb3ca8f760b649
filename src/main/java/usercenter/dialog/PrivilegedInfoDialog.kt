/*
 * Dialog that pages through VIP privileges with a ViewPager, an indicator kept in step with the
 * pager, and a close icon. The constructor configures the window, inflates and sets the layout,
 * binds the views, wires the close icon and then loads the list, in that order, because each step
 * reads fields set by the one before. Only entries whose jump URL equals the privilege-open route
 * become pages, and show() will not open the dialog when none are kept.
 */
package usercenter.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.common.ImageLoader2
import app.common.ToastUtils
import app.ui.widget.PageIndicator
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean.UserVipPrivilegeVoEntity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.dialog.PrivilegedPagerAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import app.config4.WindowUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 特权信息对话框（支持分页查看 + 指示器同步 + 关闭按钮）
 */
class PrivilegedInfoDialog(
    context: Context,
    list: List<UserVipPrivilegeVoEntity>
) : Dialog(context) {

    // ========== 成员变量 ==========

    private val dialogContext: Context = context
    /**
     * Holds only the filtered entries; its size drives the page count, the indicator count and the
     * check in show().
     */
    private val privileges: MutableList<UserVipPrivilegeVoEntity>? = ArrayList()

    private var viewPager: ViewPager? = null
    private var indicator: MagicIndicator? = null
    private var closeIcon: ImageView? = null
    private var pagerAdapter: PrivilegedPagerAdapter? = null
    private var currentPosition: Int = 0
    private val rootView: View

    // ========== 初始化 ==========

    init {
        window?.let { win ->
            WindowUtils.applyWindowMode(0, win)
        }

        // requestWindowFeature must run before setContentView below, or Android throws; the window
        // attributes are then set to full width and wrapped height.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dp: WindowManager.LayoutParams? = window?.attributes
        dp?.width = -1
        dp?.height = -2

        window?.attributes = dp

        // 加载布局
        rootView = View.inflate(dialogContext, R.layout.dialog_privileged_info, null)
        rootView.layoutParams = LinearLayout.LayoutParams(-1, -2)
        setContentView(rootView)

        // 初始化控件
        bindViews(rootView)
        // Runs after bindViews so closeIcon is already found; called earlier, the null-checked
        // call would attach no listener.
        setupCloseButton()

        // 加载数据
        loadPrivileges(list)
    }

    // ========== 控件初始化方法 ==========

    fun bindViews(root: View) {
        // 禁止点击对话框外关闭
        setCanceledOnTouchOutside(false)

        // 获取控件
        indicator = root.findViewById<MagicIndicator>(R.id.indicator)
        viewPager = root.findViewById<ViewPager>(R.id.viewPager)
        closeIcon = root.findViewById<ImageView>(R.id.iv_close)
    }
    /**
     * 关闭按钮监听
     */
    fun setupCloseButton() {
        closeIcon?.setOnClickListener { this.onCloseClick(it) }
    }

    /**
     * 关闭按钮点击逻辑
     */
    private fun onCloseClick(view: View?) {
        dismiss()
    }
    // ========== 数据加载与适配 ==========

    fun loadPrivileges(list: List<UserVipPrivilegeVoEntity>) {
        // 过滤出跳转到特权开通页面的项
        for (privilege in list) {
            // Entries with any other jumpUrl, including null, are skipped, so the page indices
            // below count only kept entries.
            if ("bm://vip.privilege.open" == privilege.jumpUrl) {
                privileges?.add(privilege)
            }
        }

        // 创建 Adapter
        pagerAdapter = PrivilegedPagerAdapter()

        // 遍历数据，填充页面视图
        privileges?.forEachIndexed { index, item ->
            val pageView = View.inflate(dialogContext, R.layout.dialog_view_page_privileged, null)
            val ivPic = pageView.findViewById<ImageView>(R.id.iv_privileged_pic)
            val tvTitle = pageView.findViewById<TextView>(R.id.tv_privileged_title)
            val tvContent = pageView.findViewById<TextView>(R.id.tv_privileged_content)
            val llContent = pageView.findViewById<View>(R.id.ll_item_bg)

            // 设置不同背景
            when (index % 5) {
                0 -> llContent.setBackgroundResource(R.drawable.bg_privileged_info1)
                1 -> llContent.setBackgroundResource(R.drawable.bg_privileged_info2)
                2 -> llContent.setBackgroundResource(R.drawable.bg_privileged_info3)
                3 -> llContent.setBackgroundResource(R.drawable.bg_privileged_info4)
                4 -> llContent.setBackgroundResource(R.drawable.bg_privileged_info5)
                else -> llContent.setBackgroundResource(R.drawable.bg_privileged_info1)
            }

            // 绑定数据
            ImageLoader2.loadImageWithPlaceholder(dialogContext, item.detailsImage, ivPic, -1)
            tvTitle.text = item.privilegeName
            tvContent.text = item.introduce

            pagerAdapter?.addView(pageView)
        }

        viewPager?.adapter = pagerAdapter

        // 初始化指示器
        val viewPageIndicator = PageIndicator(context)
        viewPageIndicator.setLineSelectWidth(12)
        viewPageIndicator.setRadius(6)
        viewPageIndicator.setLineNormalWidth(6)
        // One indicator mark per kept privilege, matching the pages added to the adapter above.
        viewPageIndicator.setViewPagerCount(privileges?.size ?: 0)
        viewPageIndicator.setSelectColor(Color.WHITE)
        viewPageIndicator.setNormalColor(0x66D8D8D8.toInt())
        indicator?.navigator = viewPageIndicator

        // The cast requires the indicator to sit directly in a RelativeLayout; it is then anchored
        // to the parent's bottom with a 16dp bottom margin.
        val layoutParams = indicator?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.setMargins(
            0,
            0,
            0,
            UIUtil.dip2px(dialogContext, 16.0.toDouble())
        )
        indicator?.layoutParams = layoutParams
        // Links page scroll and selection events to the indicator so the highlighted mark follows
        // the current page.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    // ========== 公开方法 ==========

    /**
     * 显示并跳转到指定页
     */
    fun showAt(position: Int) {
        // The page is selected before show() so the dialog opens on it.
        currentPosition = position
        viewPager?.currentItem = position
        show()
    }

    override fun show() {
        // Opens only with at least one kept privilege; otherwise a toast is shown and the dialog
        // stays hidden, so showAt on an empty list just moves the pager.
        if (privileges?.size ?: 0 > 0) {
            super.show()
        } else {
            ToastUtils.show(getContext(), "数据为空")
        }
    }
}
