/*
 * Shows a full-width dialog with a carousel of five guide images and a button that opens a profile
 * link in an external app, but only if that app's package is installed. The binding comes from the
 * dialog's own layoutInflater and is set as content. The window is then sized to full width and
 * content height. setupBanner runs last in init to configure the carousel and wire both click
 * handlers.
 */
package dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.DialogTiktokFollowGuideBinding
import com.torvenix.pellanix.welfarecenter.ui.rvadapter.BannerGuideAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.common.ToastUtils
import app.install.AppPackageManager

/**
 * description: 抖音关注引导弹窗
 */
class TiktokFollowGuideDialog(context: Context) : BaseDialog(context) {

    val binding = DialogTiktokFollowGuideBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        // setLayout comes after setContentView, so the sizing applies to the window that holds the
        // inflated content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setupBanner()
    }

    fun setupBanner() {
        // The order of the adds is the page order in the carousel.
        val imageList = ArrayList<Int>().apply {
            add(R.drawable.ic_follow_guide_first)
            add(R.drawable.ic_follow_guide_second)
            add(R.drawable.ic_follow_guide_third)
            add(R.drawable.ic_follow_guide_fourth)
            add(R.drawable.ic_follow_guide_fifth)
        }

        // The banner gets an adapter over the drawable IDs and a rectangle indicator, and both are
        // styled below.
        binding.banner.setAdapter(BannerGuideAdapter(imageList))
        binding.banner.setIndicator(RectangleIndicator(context))

        // Blocks focus on the banner's child views so that they cannot take focus.
        binding.banner.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // 样式调整
        binding.banner.setIndicatorSelectedWidth(BannerUtils.dp2px(8f))

        // Sizes go through BannerUtils.dp2px. The selected indicator is 8dp wide against 4dp for
        // the others, which sets the current page apart.
        binding.banner.setIndicatorNormalWidth(BannerUtils.dp2px(4f))

        binding.banner.setIndicatorHeight(BannerUtils.dp2px(4f))
        binding.banner.setIndicatorSpace(BannerUtils.dp2px(4f))

        binding.banner.setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.main_color))
        binding.banner.setIndicatorNormalColor(ContextCompat.getColor(context, R.color.color_d8d8d8))

        // 居中对齐
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)

        // 设置 Margins (Top)
        val margins = IndicatorConfig.Margins()
        // Only the top margin is set, placing the indicator 10dp below the images.
        margins.topMargin = BannerUtils.dp2px(10f)

        binding.banner.setIndicatorMargins(margins)
        binding.banner.setIndicatorRadius(20)

        // 点击事件
        binding.ivClose.setThrottledClickListener { dismiss() }

        binding.tvGoTiktok.setThrottledClickListener {
            // The package check comes first. If the package is missing, a toast is shown and the
            // dialog stays open.
            if(AppPackageManager.isPackageInstalled(context,"com.ss.android.ugc.aweme")){
                val intent = Intent()
                // The intent carries only a data URI, so the system resolves the target activity
                // from the URI.
                intent.data = Uri.parse("snssdk1128://user/profile/12345678901")
                context.startActivity(intent)
                // Dismisses only after startActivity returns.
                dismiss()
            }else{
                ToastUtils.showMessage("未安装此应用")
            }
        }
    }
}
