package app.core.common.view.loadsir

import com.kingja.loadsir.callback.Callback
import com.torvenix.pellanix.basecommons.R

/**
 * LoadSir 状态页：请求失败，点击重试
 */
class RequestFailedStatus : Callback() {

    override fun onCreateView(): Int = R.layout.loadsir_error
}
