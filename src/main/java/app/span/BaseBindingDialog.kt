/*
 * Base dialog with the BMDialog style that inflates a subclass-supplied layout through data
 * binding while it is being constructed, and exposes the result as binding.
 */
package app.span

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torvenix.pellanix.basecommons.R

abstract class BaseBindingDialog<T>(context: Context) : Dialog(context, R.style.BMDialog) {

    var resources: Resources = this.context.resources

    var binding: T? = null

    abstract fun getLayoutId(): Int?

    init {
        // Called from the base constructor, before subclass fields are set; a null id leaves
        // binding null.
        getLayoutId()?.let { layoutId ->
            // 绑定布局
            binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, true) as T?
        }
    }
}
