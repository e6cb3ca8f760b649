/*
 * Supplies views for the guide from a MainActivity stored through setMainActivity. These are the
 * home tab fragment's indicator and the first bottom tab from the activity binding.
 */
package app.jump

import android.content.Context
import android.view.View
import app.guide.GuideViewProvider
import com.torvenix.pellanix.mvp.ui.activity.MainActivity

/**
 * 主视图工厂实现
 * 用于提供MainActivity中引导需要的视图元素
 */
class MainViewHelper : GuideViewProvider {
    /**
     * Held until it is replaced and never cleared. Until setMainActivity is called, both view
     * getters return null and both visibility checks return false.
     */
    private var mainActivity: MainActivity? = null

    /**
     * 设置MainActivity实例
     */
    fun setMainActivity(activity: MainActivity) {
        mainActivity = activity
    }

    /**
     * 获取主页面标签指示器视图（首页第一个tab）
     */
    override fun getHomeFragmentView(): View? {
        return mainActivity?.getBmHomeTabFragment()?.getMagicIndicator()
    }

    /**
     * 检查主页面标签指示器是否可见
     */
    override fun isHomeFragmentVisible(): Boolean {
        // A null anywhere along the chain compares unequal to VISIBLE, so the result is false
        // rather than an exception.
        return mainActivity?.getBmHomeTabFragment()?.getMagicIndicator()?.visibility == View.VISIBLE
    }

    /**
     * 获取主页面主题/标签视图（底部导航第一个tab）
     */
    override fun getMainBindingView(): View? {
        return mainActivity?.binding?.animationRadioTabOne
    }

    /**
     * 检查主页面主题/标签是否可见
     */
    override fun isMainViewVisible(): Boolean {
        return mainActivity?.binding?.animationRadioTabOne?.visibility == View.VISIBLE
    }

    /**
     * 检查是否为MainActivity实例
     */
    override fun isMainActivity(context: Context): Boolean {
        return context is MainActivity
    }
}
