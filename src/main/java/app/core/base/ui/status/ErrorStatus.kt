package app.core.base.ui.status

import com.kingja.loadsir.callback.Callback
import com.torvenix.pellanix.basecommons.R

/**
 * LoadSir 状态页：网络连接超时，点击重试
 */
class ErrorStatus : Callback() {

    override fun onCreateView(): Int = R.layout.loadsir_time_out
}
