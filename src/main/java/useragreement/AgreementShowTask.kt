/*
 * Runs on the UI thread to decide, from a lookup result, whether the player must sign an agreement
 * before entering the game. A compulsory, unsigned agreement with non-empty text opens a
 * non-cancelable dialog with clickable link phrases. Its click listener asks ChannelProxy to sign
 * that version, and SignResultListener completes the flow. Any other successful result is saved as
 * signed and calls onResult at once. A failed lookup calls onResult without saving anything.
 */
package useragreement

import android.app.Activity
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import app.task.AgreementLinkSpan
import app.task.AgreementMovementMethod
import app.task.LinkSpanData
import app.ui2.DialogUtil
import com.tencent.qqmini.minigame.R
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog

class AgreementShowTask(
    private val request: AgreementRequestHandler,
    private val isSuccess: Boolean,
    private val result: UserAgreementData?
) : Runnable {
    override fun run() {
        val data = result
        if (isSuccess && data != null) {
            val isShow = data.isCompulsory && !data.isSigned

            QMLog.d("UserAgreementManager", "requestUserAgreement callback, isSucc:$isSuccess,isShow:$isShow")

            // A compulsory, unsigned agreement with empty text also falls through and is recorded
            // as signed.
            if (isShow && !TextUtils.isEmpty(data.text)) {
                // The agreement version is sent with the sign request, so the signature refers to
                // the exact document shown.
                val onPositiveClick: (DialogInterface) -> Unit = { dialog ->
                    val proxy: ChannelProxy =
                        ProxyManager.get(ChannelProxy::class.java)
                    proxy.signMiniGameUserAgreement(request.appId, data.version,
                        SignResultListener(dialog, request.appId, request.onResult, request.activity)
                    )
                }
                // From here onResult is called only by SignResultListener after a successful sign.
                showAgreementDialog(request.activity, data, onPositiveClick)
                return
            }

            QMLog.d("UserAgreementManager", "ua dialog no show,enter game")
            val account =
                request.miniAppProxy.getAccount()
            AgreementPrefs.saveAgreement(request.appId,
                account,
                true)
            request.onResult()
            return
        }

        request.onResult()
        QMLog.d("UserAgreementManager", "request faile,enter game")
    }

    private fun showAgreementDialog(
        activity: Activity,
        agreementData: UserAgreementData,
        onPositiveButtonClick: (DialogInterface) -> Unit
    ) {
        // If the activity is finishing or destroyed, no dialog appears and this path never calls
        // onResult.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        val title = agreementData.title
        val text = agreementData.text
        val urls = agreementData.linkInfos

        val clickableUrls = ArrayList<LinkSpanData>()
        for (u in urls) {
            clickableUrls.add(LinkSpanData(u.linkText, u.url))
        }

        // 为文本中每处出现的链接文字设置可点击的 span
        val span = SpannableString(text)
        for (item in clickableUrls) {
            // Every occurrence of a link phrase gets its own span. Because the next search starts
            // at pos + 1, overlapping matches count too, so "aa" in "aaa" gets spans at 0 and 1.
            var pos = text.indexOf(item.title)
            while (pos < text.length && pos >= 0) {
                span.setSpan(
                    AgreementLinkSpan(
                        activity,
                        item,
                        true,
                        null),
                    pos,
                    pos + item.title.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                pos = text.indexOf(item.title, pos + 1)
            }
        }

        // The dialog is built from span.toString(), which is plain text; the spans are restored
        // below by setting the SpannableString on the dialogText view.
        val dialog = DialogUtil.createCustomDialogByRes(
            activity,
            230,
            title,
            span.toString(),
            R.string.mini_sdk_disagree,
            R.string.mini_sdk_agree,
            AgreementDialogClickListener(clickAction = onPositiveButtonClick),
            Logger(activity)
        )
        if (dialog != null) {
            val tv: TextView? = dialog.findViewById(R.id.dialogText)
            tv?.text = span
            tv?.setClickable(true)
            tv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            // Without a movement method, a TextView does not forward taps to the link spans.
            tv?.movementMethod = AgreementMovementMethod.instance
            // A non-cancelable dialog cannot be dismissed with back or an outside tap, so the user
            // must use a button.
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
