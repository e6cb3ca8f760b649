package com.torvenix.pellanix.usercenter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.weight.captcha.Captcha
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.DialogFragmentSliderVerifyBinding
import com.torvenix.pellanix.usercenter.vm.SliderVerifyVM

/**
 * The slider check asked for before a login or registration goes on: it shows a check from the
 * server, sends the slide when the user lets go, and hands the result on (passed, the check's
 * target, the slide in px). A wrong slide loads a new check; closing hands on a failure.
 */
class SliderVerifyDialogFragment : DialogFragment() {

    /** Called once with (passed, target, xWidth). */
    var onVerifyResult: ((Boolean, String, Int) -> Unit)? = null

    /** The same callback as onVerifyResult, under the name the registration screen uses. */
    var verifyCallback: ((Boolean, String, Int) -> Unit)?
        get() = onVerifyResult
        set(value) {
            onVerifyResult = value
        }

    private var binding: DialogFragmentSliderVerifyBinding? = null
    private var viewModel: SliderVerifyVM? = null
    private var answered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_slider_verify, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this).get(SliderVerifyVM::class.java)
        viewModel = vm
        binding?.titleText?.setText(R.string.slider_verify_title)
        binding?.closeIcon?.setOnClickListener { dismiss() }
        binding?.sliderCaptcha?.onSlideListener = Captcha.OnSlideListener { offsetX ->
            vm._sliderX = offsetX
            binding?.loadingLayout?.visibility = View.VISIBLE
            vm.verify()
        }
        vm.entityData.observe(viewLifecycleOwner) { entity ->
            binding?.loadingLayout?.visibility = View.GONE
            if (entity == null) {
                ToastUtils.showToast(context, getString(R.string.network_err))
            } else {
                binding?.sliderCaptcha?.setCaptcha(
                    entity.backgroundImage, entity.sliderImage, entity.y, entity.imageWidth, entity.imageHeight
                )
            }
        }
        vm.errorData.observe(viewLifecycleOwner) { error ->
            binding?.loadingLayout?.visibility = View.GONE
            ToastUtils.showToast(context, error?.errorMsg ?: getString(R.string.network_err))
        }
        vm.successData.observe(viewLifecycleOwner) { success ->
            binding?.loadingLayout?.visibility = View.GONE
            if (success == true) {
                answer(true, vm._target, vm._sliderX)
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showToast(context, getString(R.string.slider_verify_failure))
                binding?.loadingLayout?.visibility = View.VISIBLE
                vm.refresh()
            }
        }
        binding?.loadingLayout?.visibility = View.VISIBLE
        vm.refresh()
    }

    /** Shows the check over the given fragment manager. */
    fun showDialog(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }

    override fun onDestroyView() {
        // Closing without passing hands on a failure, so the caller can stop waiting.
        answer(false, viewModel?._target ?: "", 0)
        binding = null
        super.onDestroyView()
    }

    private fun answer(passed: Boolean, target: String, xWidth: Int) {
        if (answered) return
        answered = true
        onVerifyResult?.invoke(passed, target, xWidth)
    }
}
