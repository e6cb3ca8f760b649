/*
 * Shows a full-width, untitled dialog with a data-bound form that collects a role name, role ID,
 * server and contact number, then passes them to a callback supplied by the caller. The init block
 * sets up the window, inflates and binds the layout, and only then calls bindListeners, because
 * the listeners need the binding. On submit, the fields are checked in order and the first empty
 * one stops submission with a toast. The submit handler never calls dismiss, so closing after a
 * successful submit is left to the callback or the close icon.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.DialogActivityApplicationBinding
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.config4.WindowUtils

class ActivityApplicationDialog(
    context: Context,
    gameInfo: GameCharacterInformationBean,
    private val applyNow: (MutableMap<String, Any>) ->Unit
) : Dialog(context) {
    var binding : DialogActivityApplicationBinding? = null
    init {
        window?.let { WindowUtils.setWindowBackground(Color.TRANSPARENT, it) }
        // requestWindowFeature must run before content is added, so it has to come before
        // setContentView further down or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The attributes are read, given a MATCH_PARENT width and then assigned back, because the
        // window applies the new width only when the attributes are reassigned.
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        // The layout is inflated with no parent and without attaching, and its root then becomes
        // the dialog content.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_activity_application,
            null,
            false
        )
        // Exposes gameInfo to the layout as the characterInformation variable.
        binding?.characterInformation = gameInfo
        binding?.root?.let { setContentView(it) }
        setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        bindListeners()
    }

    fun bindListeners() {
        // If inflation left binding null, this returns without wiring any listener, so neither
        // button reacts.
        val binding = this.binding ?: return
        binding.submitButton.setThrottledClickListener {
            // The check order decides which toast is shown: if the role name and ID are filled but
            // the server is empty, only the server toast appears. TextUtils.isEmpty passes
            // whitespace-only text.
            if (TextUtils.isEmpty(binding.roleNameInput.text.toString())) {
                ToastUtils.show(context, "请填写角色名")
                return@setThrottledClickListener
            }
            if (TextUtils.isEmpty(binding.roleIdInput.text.toString())) {
                ToastUtils.show(context, "请填写角色ID")
                return@setThrottledClickListener
            }
            if (TextUtils.isEmpty(binding.serviceNameInput.text.toString())) {
                ToastUtils.show(context, "请填写区服")
                return@setThrottledClickListener
            }
            if (TextUtils.isEmpty(binding.contactInput.text.toString())) {
                ToastUtils.show(context, "请填写QQ号码")
                return@setThrottledClickListener
            }
            // The common parameter map is the base, and the four form values are put on it under
            // fixed keys, replacing any entries that share those keys.
            val map = PublicParamsUtils.getPublicParamsObject(context)
            map.put("roleName", binding.roleNameInput.text.toString())
            map.put("roleId", binding.roleIdInput.text.toString())
            map.put("serviceName", binding.serviceNameInput.text.toString())
            map.put("contactInformation", binding.contactInput.text.toString())
            applyNow(map)
        }
        binding.closeIcon.setThrottledClickListener {
            dismiss()
        }
    }

    companion object Factory {
        fun create(context: Context, gameInfo : GameCharacterInformationBean, applyNow: (MutableMap<String, Any>) -> Unit) : ActivityApplicationDialog {
            return ActivityApplicationDialog(context, gameInfo, applyNow)
        }
    }


}
