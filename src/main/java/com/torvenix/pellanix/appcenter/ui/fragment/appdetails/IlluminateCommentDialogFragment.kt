/*
 * A bottom sheet that asks the user to confirm an action on a comment. Each option tap passes one
 * of the companion's type strings to clickListener and then dismisses the sheet. onCreateDialog
 * inflates the binding, installs it as the dialog content and only then calls initView. initView
 * shows or hides the rows according to the two constructor flags.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.DialogFragmentIlluminateCommentBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.common.ActivityLauncher
import app.constants.AppConstants

/**
 *  画龙点睛二次确认窗
 */

class IlluminateCommentDialogFragment (
    val clickListener: (String) -> Unit = {},
    private val isShowCancelIllumination: Boolean = false,
    private val isChoiceReply: Boolean = false
) : BottomSheetDialogFragment() {
    // Null until onCreateDialog inflates it. While it is null, initView does nothing.
    var binding: DialogFragmentIlluminateCommentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) through the no-argument
        // constructor, it has no listener: it closes, and the user opens it again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    // These strings are the only values the sheet passes to clickListener, so callers compare the
    // argument against these constants.
    companion object {
        // 类弹窗类型类别
        // 神来之评
        const val divineCommentaryType = "divine_commentary"
        // 精华评论
        const val essenceCommentsType = "essence_comments"
        // 精选回复
        const val selectedRepliesType = "selected_replies"
        // 取消点睛
        const val cancelIlluminationType = "cancel_illumination"
    }
    // The two flag blocks run in order. If both flags are true, the second block runs last and
    // wins, so only viewLineThree and the cancel row stay visible. If neither flag is set, the
    // layout's own visibilities stand.
    private fun initView() {
        binding?.let {
            // 精选回复
            if (isChoiceReply) {
                it.viewLine.visibility = View.VISIBLE
                it.divineCommentaryText.visibility = View.GONE
                it.viewLineTwo.visibility = View.GONE
                it.essenceCommentsText.visibility = View.GONE
                it.selectedRepliesText.visibility = View.VISIBLE
                it.viewLineThree.visibility = View.GONE
                it.cancelIlluminationText.visibility = View.GONE
            }
            // 取消精选
            if(isShowCancelIllumination){
                it.viewLine.visibility = View.GONE
                it.divineCommentaryText.visibility = View.GONE
                it.viewLineTwo.visibility = View.GONE
                it.essenceCommentsText.visibility = View.GONE
                it.selectedRepliesText.visibility = View.GONE
                it.viewLineThree.visibility = View.VISIBLE
                it.cancelIlluminationText.visibility = View.VISIBLE
            }
            // Starts the web screen by its class name, with the comment-rules address under the
            // "url" key. It passes the fragment's current context.
            it.commentRulesText.setThrottledClickListener {
                val bundle = Bundle()
                bundle.putString("url", AppConstants.commentRemarkUrl)
                ActivityLauncher.startActivityWithBundle(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    context
                )
            }
            // 神来之评
            it.divineCommentaryText.setThrottledClickListener {
                clickListener.invoke(divineCommentaryType)
                dismiss()
            }
            //精华评论
            it.essenceCommentsText.setThrottledClickListener {
                clickListener.invoke(essenceCommentsType)
                dismiss()
            }
            //精选回复
            it.selectedRepliesText.setThrottledClickListener {
                clickListener.invoke(selectedRepliesType)
                dismiss()
            }
            //取消点睛
            it.cancelIlluminationText.setThrottledClickListener {
                clickListener.invoke(cancelIlluminationType)
                dismiss()
            }
            // Closing through this button never calls clickListener.
            it.ivClose.setThrottledClickListener {
                dismiss()
            }
        }

    }

    // Inflation happens here rather than in onCreateView, because the content is set directly on
    // the dialog that the bottom-sheet base creates.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        binding = DialogFragmentIlluminateCommentBinding.inflate(layoutInflater)

        context?.let {
            binding?.root?.let { contentView ->
                dialog.setContentView(contentView)
                // The sheet container gets a transparent color, so only the inflated layout's own
                // background is drawn.
                contentView.parent?.let { parent ->
                    (parent as View).setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
                }
                // Runs only when both context and root are non-null. In that case the binding is
                // already assigned before the listeners are wired.
                initView()
            }
        }



        return dialog

    }
}
