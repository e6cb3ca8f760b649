/*
 * A full-width dialog anchored at the bottom for writing a reply with text and up to nine images.
 * The image button asks for storage permission and then opens ImagePreviewer. The chosen images
 * come back through onActivityResult into multiPickResultView. The send button checks the network,
 * then checks for empty or all-digit text. If the checks pass, it hands the photo list and the
 * unchanged text to sendComment and dismisses. The keyboard opens when the dialog is shown.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.appdetails

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.DialogFragmentReplyCommentBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.common.ToastUtils
import app.config4.WindowUtils
import app.photoselect.ImagePreviewer
import org.jsoup.helper.StringUtil
import permission.StoragePermissionHelper
import app.util3.NetworkUtils
import app.common2.ValidationUtils

/**
 * hint becomes the edit text's hint. sendComment receives the grid's photo list, which may be
 * null, and the raw typed text.
 */
class ReplyCommentDialogFragment(
    val hint: String = "",
    private val sendComment: (ArrayList<String?>?, String) -> Unit = { _, _ -> }
) : DialogFragment() {
    // Assigned in onCreateView before initView runs. Any earlier access, including a result
    // arriving before the view exists, throws.
    private lateinit var binding: DialogFragmentReplyCommentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        // Recreated by the framework (rotation, process restore) through the no-argument
        // constructor, it has no sender: it closes, and the user opens the reply box again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentReplyCommentBinding.inflate(inflater)
        initView()

        dialog?.window?.setWindowAnimations(R.style.BottomAnimStyle)

        return binding.root
    }

    // Runs after the dialog window exists. It passes 0 as the background color and uses
    // adjust-resize so the soft keyboard shrinks the window instead of covering the input.
    override fun onStart() {  //fix dialog not full screen
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            WindowUtils.setBackgroundColor(0, window)
        }
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val layoutParams = window?.attributes

        layoutParams?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Writing the modified attributes back is what makes the window apply the bottom gravity
        // and the size.
        window?.attributes = layoutParams
    }

    // Returns the grid's current list. The list itself or any of its entries may be null.
    private fun getSelectedPhotos(): java.util.ArrayList<String?>? {
        return binding.multiPickResultView.photos
    }

    private fun initView() {
        context?.let { ctx ->
            binding.apply {
                editText.hint = hint

                multiPickResultView.setupPhotoGrid(
                    activity,
                    2,
                    null,
                    9
                )
                multiPickResultView.setDeleteDrawable(R.drawable.ic_new_delete)

                imageView.setThrottledClickListener {
                    // With nine photos already chosen, a toast is shown instead of opening the
                    // selector. Otherwise the selector receives the current paths with nulls
                    // removed, so three entries with one null pass two paths.
                    StoragePermissionHelper.requestReadStorage(ctx, {
                        val selectedPhotos = getSelectedPhotos()
                        if ((selectedPhotos != null) && (selectedPhotos.size == 9)) {
                            ToastUtils.showToast(ctx, "已选了9张图片")
                        } else {
                            ImagePreviewer.startSelector(activity, ArrayList(selectedPhotos?.filterNotNull() ?: emptyList()))
                        }
                    })
                }


                button.setThrottledClickListener {
                    // Without a network connection, no content checks run and nothing is sent.
                    if (!NetworkUtils.isNetworkAvailable(ctx)) {
                        ToastUtils.showToast(ctx, getString(R.string.network_connected_timeout))
                    } else {
                        val selectedPhotos = getSelectedPhotos()
                        val content = editText.text.toString()
                        // Only space characters are stripped before the emptiness check. For
                        // example, "   " with no photos is rejected, while the same text with one
                        // photo is allowed.
                        if (TextUtils.isEmpty(content.replace(" ", "")) && (selectedPhotos == null || selectedPhotos.size == 0)) {
                            ToastUtils.showToast(ctx, getString(R.string.comment_content_null))
                            return@setThrottledClickListener
                        }

                        // The normalized and tokenized text is used only for the digit check. The
                        // raw content is what gets sent.
                        val lineContent = ValidationUtils.replaceLineBlanks(content)
                        val tokenizedContent = ValidationUtils.stringTokenizer(lineContent)

                        // The check applies only when there is non-space text. For example, "123"
                        // is rejected, while empty text with photos skips the check.
                        if (!TextUtils.isEmpty(content.replace(" ", "")) && StringUtil.isNumeric(tokenizedContent)) {
                            ToastUtils.showToast(ctx, "评论不能为纯数字")
                            return@setThrottledClickListener
                        }

                        // The photo list is read again at send time, and the dialog closes after
                        // handing off.
                        sendComment.invoke(getSelectedPhotos(), content)
                        dismiss()
                    }
                }
            }
        }

        // Registered from initView, which runs inside onCreateView. The keyboard therefore opens
        // only once the dialog is actually displayed.
        dialog?.setOnShowListener {
            showKeyboardOnShow(it)
        }
    }

    // The edit text is made focusable and focused before the keyboard is toggled. toggleSoftInput
    // flips the keyboard's current state rather than forcing it open.
    private fun showKeyboardOnShow(it: DialogInterface) {
        binding.editText.setFocusable(true)
        binding.editText.setFocusableInTouchMode(true)
        binding.editText.requestFocus()
        (binding.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    // Forwards every activity result to the photo grid, which adds the selector's picks to the
    // images shown.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.multiPickResultView.onPickResult(requestCode, resultCode, data)
    }
}
