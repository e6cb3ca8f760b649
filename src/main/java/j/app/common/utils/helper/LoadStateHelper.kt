package j.app.common.utils.helper

import app.core.base.ui.status.EmptyStatus
import app.core.base.ui.status.ErrorStatus
import com.kingja.loadsir.core.LoadService

/** Shows a load state on a LoadSir page: state 0 the empty page, any other the error page. */
class LoadStateHelper {
    companion object {
        fun showLoadState(loadService: LoadService<*>?, message: String?, state: Int) {
            loadService?.showCallback(if (state == 0) EmptyStatus::class.java else ErrorStatus::class.java)
        }
    }
}
