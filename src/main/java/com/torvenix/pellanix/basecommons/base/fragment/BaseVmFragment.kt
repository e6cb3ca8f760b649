/*
 * A base fragment that inflates its layout through data binding and gives subclasses ViewModels
 * from a provider scoped to the fragment. The lifecycle sets the order. onAttach stores the
 * context and host activity and then calls initViewModel. onCreateView inflates the layout when
 * getLayoutId is non-null and sets each variable from getDataBindingConfig. onViewCreated stores
 * the root view and then calls observe. It also owns one progress dialog, created on first show
 * and dismissed on destroy if it is showing.
 */
package com.torvenix.pellanix.basecommons.base.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.dialog2.DialogFactory

abstract class BaseVmFragment<T : ViewDataBinding?> : Fragment() {
    private var baseDataBindingConfig: DataBindingConfig? = null
    /**
     * Null until onCreateView inflates a layout, and it stays null when getLayoutId returns null.
     */
    var baseBinding: T? = null

    /** The binding, for callers that read it through a getter call. */
    @JvmName("baseBindingOf")
    fun getBaseBinding(): T? = baseBinding
    /**
     * Set in onViewCreated just before observe runs.
     */
    var baseView: View? = null
    var baseActivity: Activity? = null
    var baseContext: Context? = null

    /**
     * Created on first showProgressDialog and reused until dismissProgressDialog clears it.
     */
    private var mProgressDialog: Dialog? = null

    private var baseFragmentProvider: ViewModelProvider? = null

    /**
     * 如果使用DataBinding方式，绑定到xml上，只需要传入 布局id 和 ViewModel 即可，无需重复findview
     * 如果使用viewing，使用onViewCreate()函数，实现相关功能，布局id 和 ViewModel 返回值为null，即可
     */
    abstract fun getLayoutId(): Int?

    /**
     * @return DataBindingConfig
     */
    open fun getDataBindingConfig(): DataBindingConfig? {
        return null
    }

    /**
     * ViewModel 懒加载
     *
     */
    open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T? {
        // The provider is created on first request and scoped to this fragment, so repeated calls
        // with the same class return the same ViewModel.
        if (baseFragmentProvider == null) {
            baseFragmentProvider = ViewModelProvider(this)
        }
        return baseFragmentProvider?.get(modelClass)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseContext = context
        // The host must be an AppCompatActivity, or this cast throws a ClassCastException at
        // attach time.
        baseActivity = context as AppCompatActivity
        // Runs before any view exists, so subclasses can create view models here that observe
        // later uses.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A null layout id falls back to Fragment's own onCreateView.
        val layoutId = getLayoutId()
        if (layoutId != null) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                layoutId,
                container,
                false
            )
            // Uses the view's lifecycle so bound LiveData stops updating once the view is
            // destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            val dataBindingConfig = getDataBindingConfig()
            baseDataBindingConfig = dataBindingConfig
            if (dataBindingConfig != null) {
                // Each key is a binding variable id, paired with the value to bind.
                for (i in 0 until dataBindingConfig.bindingParams.size()) {
                    binding.setVariable(
                        dataBindingConfig.bindingParams.keyAt(i),
                        dataBindingConfig.bindingParams.valueAt(i)
                    )
                }
            }
            // Unchecked cast: T must match the generated binding class for the layout.
            baseBinding = binding as T
            return binding.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseView = view
        observe()
    }

    /**
     * @param tips 提示语
     */
    open fun showProgressDialog(tips: String?) {
        context?.let {
            if (mProgressDialog == null) {
                // tips only takes effect on the call that creates the dialog; later calls show the
                // same dialog.
                mProgressDialog = DialogFactory.createProgressDialog(it, tips).create()
            }
            // Cancellation is switched off on each show, so only dismissProgressDialog or
            // onDestroy closes it.
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.show()
        }
    }

    open fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog?.dismiss()
            // The reference is dropped so the next show builds a fresh dialog with new tips.
            mProgressDialog = null
        }
    }

    /**
     * Hook called from onAttach.
     */
    open fun initViewModel() {}
    /**
     * Hook called from onViewCreated, after baseView is set.
     */
    open fun observe() {}
}
