package com.torvenix.pellanix.basecommons.base.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog2.DialogFactory
import com.torvenix.pellanix.basecommons.base.DataBindingConfig

/**
 * Data-binding fragment whose content is set up lazily: [lazyInit] runs once, on the first
 * onResume while the fragment is shown (a ViewPager page when it first becomes current), and again
 * only after its view has been destroyed and rebuilt.
 */
abstract class LazyVmFragment<T : ViewDataBinding?> : Fragment() {
    var baseBinding: T? = null

    /** The binding, for callers that read it through a getter call. */
    @JvmName("baseBindingOf")
    fun getBaseBinding(): T? = baseBinding
    var baseActivity: Activity? = null
    var baseContext: Context? = null

    private var baseView: View? = null
    private var isLoaded = false
    private var mProgressDialog: Dialog? = null
    private var fragmentProvider: ViewModelProvider? = null
    private var activityProvider: ViewModelProvider? = null

    /**
     * The layout to inflate with DataBindingUtil; null leaves the view to onCreateView of the subclass.
     */
    abstract fun getLayoutId(): Int?

    /**
     * 懒加载：页面第一次可见时调用
     */
    abstract fun lazyInit()

    open fun getDataBindingConfig(): DataBindingConfig? {
        return null
    }

    open fun initViewModel() {}

    open fun observe() {}

    fun getBaseView(): View? = baseView

    /**
     * Fragment-scoped view model; the same class gives the same instance.
     */
    open fun <VM : ViewModel> getFragmentViewModel(modelClass: Class<VM>): VM? {
        if (fragmentProvider == null) {
            fragmentProvider = ViewModelProvider(this)
        }
        return fragmentProvider?.get(modelClass)
    }

    /**
     * Activity-scoped view model, shared with the host activity and its other fragments.
     */
    open fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM? {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(requireActivity())
        }
        return activityProvider?.get(modelClass)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseContext = context
        baseActivity = context as? Activity
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutId() ?: return super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        getDataBindingConfig()?.let { config ->
            val params = config.bindingParams
            for (i in 0 until params.size()) {
                binding.setVariable(params.keyAt(i), params.valueAt(i))
            }
        }
        @Suppress("UNCHECKED_CAST")
        baseBinding = binding as T
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseView = view
        observe()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        baseView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mProgressDialog?.isShowing == true) {
            mProgressDialog?.dismiss()
        }
        mProgressDialog = null
    }

    open fun showProgressDialog(tips: String?) {
        context?.let {
            if (mProgressDialog == null) {
                mProgressDialog = DialogFactory.createProgressDialog(it, tips).create()
            }
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.show()
        }
    }

    open fun dismissProgressDialog() {
        mProgressDialog?.dismiss()
        mProgressDialog = null
    }
}
