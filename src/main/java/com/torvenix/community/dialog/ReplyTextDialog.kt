/*
 * Provides a bottom popup with a rich-text editor for answering either a post (type 1) or a
 * comment (any other type). Each text change stores the text and then asks the editor,
 * asynchronously, for a length, which turns the send button on or off. Send fills a `SendPostBean`
 * and calls the view model; the reply string "s" shows a toast, posts a `PostDetailsEvent` and
 * closes, and any other reply is shown as a toast. The toolbar buttons hand the draft to
 * `CommunitySendPostActivity` instead. `dismiss` destroys the editor and cancels the view model's
 * coroutine scope.
 */
package com.torvenix.community.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.basecommons.utils.setIntervalClickListener
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.ReplyIntentBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.event.PostDetailsEvent
import com.torvenix.community.ui.activity.CommunitySendPostActivity
import com.torvenix.community.vm.SendPostVM
import com.lxj.xpopup.core.BottomPopupView
import app.common.ImageLoader2
import app.common.ToastUtils
import jp.wasabeef.richeditor.RichEditor
import com.lxj.xpopup.XPopup
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import zp.KeyboardHelper
import org.greenrobot.eventbus.EventBus

class ReplyTextDialog(
    context: Context,
    val plateId: Long,//板块ID
    val postId: Long,//帖子ID
    val type: Int = 1,//1-回帖，2-回复
    private val postCommentId: Long = 0,//帖子评论ID
    val repliedUserId: Long = 0,//被回复评论人id
    val repliedUserName: String = "",//被回复评论人姓名
    val replinedContent: String = "",//被回复评论内容
) :
    BottomPopupView(context) {

    /**
     * The view model is built directly rather than from a provider, so this dialog owns its
     * lifetime and ends it in `dismiss`.
     */
    private val viewModel: SendPostVM = SendPostVM()
    /**
     * Holds the editor's latest text. Both sending and the hand-off to the activity read it.
     */
    private var content: String = ""
    var sendPost: AppCompatTextView? = null
    var richEditor: RichEditor? = null
    /**
     * Keeps the last new-tab choice, so the next link popup opens with it preselected.
     */
    private var linkInNewTab = false
    /**
     * Starts false, so send stays disabled until the editor reports a non-zero length.
     */
    private var hasContent = false


    override fun onCreate() {
        val bottomLayout = findViewById<View>(R.id.bottom_lyout)
        bottomLayout.findViewById<AppCompatImageView>(R.id.post_video).visibility = View.GONE // 隐藏视频按钮
        val imgTV = findViewById<View>(R.id.post_img)
        imgTV.setThrottledClickListener {
            openSendPostActivity(4)
        }
        val appTV = findViewById<View>(R.id.post_app)
        appTV.setThrottledClickListener {
           openSendPostActivity(2)
        }
        val postTV = findViewById<View>(R.id.post_post)
        postTV.setThrottledClickListener {
            openSendPostActivity(3)
        }
        val linkerTV = findViewById<View>(R.id.post_linker)
        linkerTV.setThrottledClickListener {
            showLinkPopup()
        }
        val largenTV = findViewById<View>(R.id.largen)
        largenTV.setThrottledClickListener {
            openSendPostActivity(5)
        }
        sendPost = findViewById(R.id.post_send_post)
        sendPost?.let {
            // The 1000 ms interval stops repeated taps from sending the same reply twice.
            it.setIntervalClickListener(1000) {
                //如果是回帖类型（回复主贴）
                if (type == 1) {
                    // A post reply carries only the section, the post and the text.
                    val bean = SendPostBean()
                    bean.setSectionId(plateId)
                    bean.setPostId(postId)
                    bean.setContent(content)
                    viewModel.replyPost(bean) {
                        // "s" marks success and sends event 0. Any other string is treated as the
                        // message to show.
                        if ("s" == it) {
                            ToastUtils.showToast("回帖成功")
                            EventBus.getDefault().post(PostDetailsEvent(0))
                            dismiss()
                        } else {
                            ToastUtils.showToast(it)
                        }
                    }
                } else {
                    // Every type other than 1 is sent as a comment reply, adding the comment id
                    // and the replied user id. Success posts event 1 instead of 0.
                    val bean = SendPostBean()
                    bean.setSectionId(plateId)
                    bean.setPostId(postId)
                    bean.setPostCommentId(postCommentId)
                    bean.setRepliedUserId(repliedUserId)

                    bean.setContent(content)
                    viewModel.replyPostComment(bean) {
                        if ("s" == it) {
                            ToastUtils.showToast("回复成功")
                            EventBus.getDefault().post(PostDetailsEvent(1))
                            dismiss()
                        } else {
                            ToastUtils.showToast(it)
                        }
                    }
                }
            }
        }

        // Only type 2 shows the replied name and content. Every other type, including 1, shows the
        // post-reply hint.
        if (type == 2) {//回复评论
            findViewById<TextView>(R.id.hint).text = "回复"
            findViewById<TextView>(R.id.name).text = repliedUserName
            findViewById<TextView>(R.id.content).text = replinedContent
        } else {//回帖
            findViewById<TextView>(R.id.hint).text = "发表回帖"
        }


        findViewById<FrameLayout>(R.id.post_send_post_layout).visibility= View.VISIBLE

        // Each text change goes through `onContentUpdated`, which in turn refreshes the button
        // state.
        richEditor = findViewById<RichEditor>(R.id.input_content)
        richEditor?.let {
            it.setOnTextChangeListener { text ->
                onContentUpdated(text)
            }
        }

        // Applies the disabled look at once, because `hasContent` is still false.
        updateSendButtonState()

        richEditor?.setPlaceholder("我也说一句...")


        // Focus and the caret move run once, 1000 ms later, on the editor's message queue rather
        // than during `onCreate`.
        richEditor?.postDelayed({focusEditorAndMoveToEnd()},1000)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reply_content
    }

    /**
     * The text is stored before the length query, so a send during a pending count still uses the
     * newest text.
     */
    private fun onContentUpdated(text: String) {
        content = text
        richEditor?.getNumber(::onTextLengthReceived)
    }

    /**
     * The argument is a length given as a string. Null, "" or "0" disable send; "12" enables it.
     */
    private fun onTextLengthReceived(text: String?) {
        if (text.isNullOrEmpty() || "0" == text) {
            hasContent = false
            updateSendButtonState()
        } else {
            hasContent = true
            updateSendButtonState()
        }
    }

    private fun focusEditorAndMoveToEnd() {
        richEditor?.requestFocus()
        richEditor?.focusEditor()
        richEditor?.moveToEnd()
    }

    /**
     * The disabled look is applied on every call. The enabled look is rebuilt only when the button
     * is currently disabled, so typing more text does not recreate the drawable each time.
     */
    private fun updateSendButtonState() {
        if (!hasContent) {
            sendPost?.isEnabled = false
            sendPost?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.color_80C4FF)
                )
            )

        } else if (sendPost?.isEnabled != true) {
            sendPost?.isEnabled = true
            sendPost?.setBackgroundDrawable(
                ImageLoader2.createRoundedDrawable(
                    context,
                    ContextCompat.getColor(context, R.color.main_color)
                )
            )

        }
    }

    /**
     * The popup moves up with the keyboard and cannot be dragged. The builder's settings are
     * assigned straight to the popup before `show`.
     */
    private fun showLinkPopup() {
        val builder = XPopup.Builder(context)
        builder.popupInfo.isMoveUpToKeyboard=true
        builder.popupInfo.enableDrag=false
        // The callback records the new-tab choice and inserts the link at the editor's cursor.
        val popup = CustomEditTextLinkBottomPopup(context, linkInNewTab) { title, href, isNewTab ->
            linkInNewTab = isNewTab
            richEditor?.insertLink(href, title, linkInNewTab)
        }
        popup.popupInfo =   builder.popupInfo
        popup.show()
    }

    /**
     * @param typeStatus 作为 post_reply_index 传给 CommunitySendPostActivity
     */
    private fun openSendPostActivity(typeStatus: Int) {
        // Callers pass `post_img` 4, `post_app` 2, `post_post` 3 and `largen` 5. The keyboard is
        // hidden before leaving the dialog.
        KeyboardHelper.hideKeyboard(richEditor)
        val intent = Intent(context, CommunitySendPostActivity::class.java)
        val bean = ReplyIntentBean()
        // Type 1 sends form 2 with only the section, post and text. Other types send form 3 and
        // add the replied name, content and ids, so the activity can continue the same comment
        // reply.
        if (type == 1) {
            intent.putExtra("post_form", 2)// "2"代表回帖主贴
            intent.putExtra("post_reply_index", typeStatus)
            bean.setSectionId(plateId)
            bean.setPostId(postId)
            bean.setContent(content)
            intent.putExtra("post_post_content", bean)
        } else {
            intent.putExtra("post_form", 3)// "3"代表回复跟帖
            intent.putExtra("post_reply_index", typeStatus)
            bean.setSectionId(plateId)
            bean.setPostId(postId)
            bean.setRepliedName(repliedUserName)
            bean.setPostCommentId(postCommentId)
            bean.setRepliedUserId(repliedUserId)
            bean.setReplinedContent(replinedContent)
            bean.setContent(content)
            intent.putExtra("post_post_content", bean)
        }

        // The dialog closes after the activity starts; the text was already copied into the bean,
        // so destroying the editor loses nothing.
        context.startActivity(intent)
        dismiss()
    }

    /**
     * The popup is closed first, then the editor's child views and stored data are cleared and it
     * is destroyed; `richEditor` still points at the destroyed editor.
     */
    override fun dismiss() {
        super.dismiss()
        richEditor?.let {
            it.removeAllViews()
            it.clearFormData()
            it.clearSslPreferences()
            it.destroy()
        }

        // Cancelling the scope stops any request still running in it, so a late result cannot act
        // on the closed dialog.
        viewModel.viewModelScope.cancel()
    }

}
