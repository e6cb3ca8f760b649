package app.callback

import com.kingja.loadsir.callback.Callback
import com.torvenix.pellanix.basecommons.R

/**
 * LoadSir 状态页：加载失败，点击重试
 */
class ErrorCallback : Callback() {

    override fun onCreateView(): Int = R.layout.loadsir_error
}
