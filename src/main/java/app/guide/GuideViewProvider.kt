package app.guide

import android.content.Context
import android.view.View

/**
 * 新手引导所需的主页视图与其可见状态
 */
interface GuideViewProvider {

    fun getHomeFragmentView(): View?

    fun isHomeFragmentVisible(): Boolean

    fun getMainBindingView(): View?

    fun isMainViewVisible(): Boolean

    fun isMainActivity(context: Context): Boolean
}
