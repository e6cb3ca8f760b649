package useragreement

import android.app.Activity
import android.content.DialogInterface
import com.tencent.qqmini.sdk.launcher.log.QMLog

/**
 * The agreement dialog's "disagree" button: the refusal is logged, the dialog closes and the game
 * is not entered (its activity finishes).
 */
class Logger(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        QMLog.d("UserAgreementManager", "user disagree, exit game")
        dialog.dismiss()
        activity.finish()
    }
}
