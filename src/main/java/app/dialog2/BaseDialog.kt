package app.dialog2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

/**
 * Base dialog that is not cancelable by default.
 * Subclasses implement initViews, initListeners, and initData, which run once the content view is set.
 */
abstract class BaseDialog(context: Context) : Dialog(context) {
    var mContext: Context = context

    fun onPrepared() {}

    /**
     * Blocks both outside-touch and back-key cancel. A subclass can re-enable them after this
     * initializer runs.
     */
    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * The hooks run on every call, so a second setContentView runs them again. Only this overload
     * and the layout-id one trigger them.
     */
    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initViews()
        initListeners()
        initData()
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initViews()
        initListeners()
        initData()
    }

    /**
     * Initializes view associations and UI configurations.
     */
    abstract fun initViews()

    /**
     * Configures button actions or touch listeners for interactions.
     */
    abstract fun initListeners()

    /**
     * Populates the dialog with initial data for display.
     */
    abstract fun initData()
}
