/*
 * Shows an undimmed, full-width dialog holding one icon loaded from a resource id. It dismisses
 * itself 2500 ms after appearing. The timer is armed from the show listener, so each show
 * schedules its own dismissal.
 */
package app.dialog3

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.ImageLoader2
import com.torvenix.pellanix.appcenter.databinding.DialogCommentIlluminateBinding
import com.torvenix.pellanix.forum.dialog.BaseDialog

class CommentIlluminateDialog(
    iconId: Int, context: Context?
) : BaseDialog(
    context
) {
    val binding: DialogCommentIlluminateBinding =
        DialogCommentIlluminateBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        // A zero dim amount leaves the screen behind the dialog fully visible.
        window?.setDimAmount(0f)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ImageLoader2.loadResourceImage(context, iconId, binding.illuminateIconImage)
        setOnShowListener { dismissAfterDelay(this) }
    }

    private fun dismissAfterDelay(dialog: CommentIlluminateDialog) {
        // The no-argument Handler binds to the looper of the thread running the show listener.
        Handler().postDelayed({ dismissSelf(dialog) }, 2500)
    }

    private fun dismissSelf(dialog: CommentIlluminateDialog) {
        dialog.dismiss()
    }
}
