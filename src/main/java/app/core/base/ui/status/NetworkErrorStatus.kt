package app.core.base.ui.status

import com.kingja.loadsir.callback.Callback
import com.torvenix.pellanix.basecommons.R

/**
 * LoadSir 状态页：网络异常，点击重试
 */
class NetworkErrorStatus : Callback() {

    override fun onCreateView(): Int = R.layout.loadsir_net_error
}
