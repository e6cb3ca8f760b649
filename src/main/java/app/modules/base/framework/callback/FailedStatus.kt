package app.modules.base.framework.callback

import com.kingja.loadsir.callback.Callback
import com.torvenix.pellanix.basecommons.R

/**
 * LoadSir 状态页：加载失败，点击重试
 */
class FailedStatus : Callback() {

    override fun onCreateView(): Int = R.layout.loadsir_error
}
