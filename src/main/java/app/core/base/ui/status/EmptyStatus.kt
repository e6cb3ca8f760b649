package app.core.base.ui.status

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.torvenix.pellanix.basecommons.R

/**
 * LoadSir 状态页：加载中
 */
class EmptyStatus : Callback() {

    override fun onCreateView(): Int = R.layout.loadsir_loading

    /** 加载中点击不触发重新加载 */
    override fun onReloadEvent(context: Context, view: View): Boolean = true
}
