/*
 * Displays an app-update dialog built from a serialized VersionInfo and an optional type string
 * that the companion factories put into the arguments. onCreate reads those arguments back, and
 * onCreateView inflates the binding, fills the text and picks which buttons show, then sizes the
 * window. Every click is passed to UpdateActionListener as onUpdate or onCancel. The fragment
 * never dismisses itself, so closing the dialog is left to the listener.
 */
package com.torvenix.pellanix.basecommons.view.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.common.DimenUtils
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.databinding.FragmentDialogUpdateinfoBinding
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.utils.ScreenUtils
import app.config4.WindowUtils

class UpdateInfoDialogFragment : DialogFragment(), View.OnClickListener {
    private var versionInfo: UpdateVersion.VersionInfo? = null
    private var type: String? = null
    var binding: FragmentDialogUpdateinfoBinding? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.updateInfoText?.movementMethod = ScrollingMovementMethod.getInstance()
        if (!ObjectUtils.isEmpty(versionInfo)) {
            // Without a log, the layout's own text stays in place.
            if (!TextUtils.isEmpty(versionInfo?.updateLog)) {
                binding?.updateInfoText?.text = TextFormatter.formatText(
                    versionInfo?.updateLog ?: ""
                )
            }
            binding?.appVersionCodeText?.text = StringBuilder(" V").append(versionInfo?.versionName).toString()
            binding?.appSizeText?.text = StringBuilder().append(getString(R.string.update_size)).append(versionInfo?.size).toString()
            // "1" marks a forced update: only the forced-update buttons are shown
            if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
                binding?.strongerUpdateText?.visibility = View.VISIBLE
                binding?.updateCancelText?.visibility = View.VISIBLE
                binding?.linearUpdate?.visibility = View.GONE
                binding?.closeImage?.visibility = View.GONE
            } else {
                binding?.strongerUpdateText?.visibility = View.GONE
                binding?.updateCancelText?.visibility = View.GONE
                binding?.linearUpdate?.visibility = View.VISIBLE
                binding?.closeImage?.visibility = View.VISIBLE
            }
            // Runs after the forced or normal choice and overrides part of it: even a forced
            // update gets a close icon, and the stronger button is relabelled to install.
            if (!TextUtils.isEmpty(type) && TextUtils.equals("downloadComplete", type)) {
                binding?.strongerUpdateText?.text = getString(R.string.one_click_install)
                binding?.linearUpdate?.visibility = View.GONE
                binding?.closeImage?.visibility = View.VISIBLE
                binding?.strongerUpdateText?.visibility = View.VISIBLE
                binding?.downloadFinishText?.visibility = View.VISIBLE
            }
        }
        // Listeners are attached even when versionInfo is missing, so the buttons still reach the
        // listener.
        binding?.nextTimeText?.setOnClickListener(this)
        binding?.updateImmediatelyText?.setOnClickListener(this)
        binding?.strongerUpdateText?.setOnClickListener(this)
        binding?.updateCancelText?.setOnClickListener(this)
        binding?.closeImage?.setOnClickListener(this)
    }

    /**
     * Has an effect only after onCreateView has created the binding; before that the call does
     * nothing.
     */
    fun setButtonBackground(drawableId: Int) {
        binding?.updateText?.setBackgroundResource(drawableId)
    }

    var listener: UpdateActionListener? = null

    /**
     * Another name for listener; both read and write the same field.
     */
    var updateDialogActionListener: UpdateActionListener?
        get() = listener
        set(value) {
            listener = value
        }
    /**
     * Ignores null, so this method can set a listener but never clear one.
     */
    fun setListenerIfNotNull(listener: UpdateActionListener?) {
        if (listener != null) {
            this.listener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives null, and initView then skips all the version content.
        versionInfo = arguments?.getSerializable("versionInfo") as UpdateVersion.VersionInfo?
        type = arguments?.getString("type")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_updateinfo, container, false)
        initView()
        if (versionInfo != null) {
            // The comparison is always true, so whenever version info is present the dialog cannot
            // be dismissed by back press or an outside touch.
            setCancelable(!TextUtils.equals("1", "1"))
        }
        dialog?.window?.let { WindowUtils.setupWindow(0x0, it) }
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val wlp: WindowManager.LayoutParams? = dialog?.window?.attributes
        // Makes the dialog narrower than the screen by the dp_40 dimension; for example, a 1080 px
        // screen with dp_40 resolving to 120 px gives a 960 px width.
        wlp?.width = ScreenUtils.getScreenWidth(context) - DimenUtils.getDimenPixelSize(R.dimen.dp_40)
        wlp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = wlp
        return binding?.root
    }

    override fun onClick(v: View) {
        // The buttons are swapped for updateRlImage before the listener is told, so the change
        // shows even if the listener does nothing visible.
        if (v.id == R.id.tv_update_immediately) {
            binding?.linearUpdate?.visibility = View.GONE
            binding?.updateRlImage?.visibility = View.VISIBLE
            listener?.onUpdate(v)
        } else if (v.id == R.id.tv_next_time || v.id == R.id.iv_close
            || v.id == R.id.tv_update_cancel
        ) {
            // Close, next time and cancel all go to the same callback; the clicked view lets the
            // listener tell them apart.
            listener?.onCancel(v)
        } else if (v.id == R.id.tv_stronger_update) {
            // Only without a type, which means before any download has completed, are the buttons
            // hidden; in the install state the layout stays and only the listener is called.
            if (TextUtils.isEmpty(type)) {
                binding?.strongerUpdateText?.visibility = View.GONE
                binding?.updateCancelText?.visibility = View.GONE
                binding?.updateRlImage?.visibility = View.VISIBLE
            }
            listener?.onUpdate(v)
        }
    }

    /**
     * Both callbacks receive the clicked view, so one implementation can serve every button.
     */
    interface UpdateActionListener {
        fun onUpdate(view: View?)
        fun onCancel(view: View?)
    }

    companion object {
        fun newInstance(versionInfo: UpdateVersion.VersionInfo?): UpdateInfoDialogFragment {
            val bundle = Bundle()
            // The keys must match the ones read in onCreate; this factory leaves type unset, which
            // gives the pre-download behaviour.
            bundle.putSerializable("versionInfo", versionInfo)
            val fragment = UpdateInfoDialogFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun newInstanceWithType(versionInfo: UpdateVersion.VersionInfo?, type: String?): UpdateInfoDialogFragment {
            val bundle = Bundle()
            bundle.putSerializable("versionInfo", versionInfo)
            bundle.putString("type", type)
            val fragment = UpdateInfoDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
