/*
 * Builds the app's dialogs and popups without showing them, and none of the functions here calls
 * show on what it builds. Most functions configure a MessageDialog through its chained setters and
 * attach a ConfirmDialogListener. A few build a PriceReminderDialog, UserPasswordDialog or
 * BmBuyDialog, an AlertDialog.Builder with a running progress bar, or XPopup image viewers and
 * attach lists. The many overloads after the divider all go through textDialog, or reminderDialog
 * for the seven-text reminders. textDialog chooses the MessageDialog type from a single-button
 * flag, falls back to the warm_prompt title when the title is null, and applies describe, confirm
 * and cancel text only when they are non-null. Listeners of other shapes are wrapped as
 * ConfirmDialogListener by checking the reported click position.
 */
package app.dialog2

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog2.BmBuyDialog.OnButtonClickListener
import app.dialog2.MessageDialog.ConfirmDialogListener
import app.dialog2.PriceReminderDialog.OnDialogButtonListener
import app.dialog2.UserPasswordDialog.ButtonListener
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.interfaces.IOperateResultListener
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

/** Dialog, prompt, and popup factory. */
object DialogFactory {

    /**
     * Builds a cancelable warm-prompt dialog with confirm/cancel button texts.
     *
     * @param context activity context
     * @param content body text
     * @param cancelText negative button text
     * @param confirmText positive button text
     * @param listener button click callback
     * @return the configured [MessageDialog], which must be shown by the caller
     */
    @JvmStatic
    fun buildDialogCancelable(
        context: Context,
        content: String?,
        cancelText: String?,
        confirmText: String?,
        listener: ConfirmDialogListener?,
    ): MessageDialog {
        // Delegates with cannel fixed to true, so this variant is always cancelable. The title
        // always comes from the warm_prompt resource, not from an argument.
        return buildWarmPromptDialog(context, content, cancelText, confirmText, listener, true)
    }

    /** Builds a progress AlertDialog with [content] as the status text. */
    @JvmStatic
    fun createProgressDialog(context: Context, content: String?): AlertDialog.Builder {
        // The BMDialog style applies to the whole AlertDialog. Only the builder is returned, so
        // the caller must create or show it and keep the resulting dialog in order to dismiss it.
        val mAlertDialog = AlertDialog.Builder(context, R.style.BMDialog)
        val view = View.inflate(context, R.layout.dialog_progress, null)
        val mProgressBar = view.findViewById<CommonProgressBar>(R.id.id_cpb_dialog_progress_progress)
        val mTvProgress = view.findViewById<TextView>(R.id.id_tv_dialog_progress_tips)
        mTvProgress.text = content
        // The progress animation starts at build time, before any dialog exists, so it is already
        // running when the caller shows the dialog. Nothing in this factory stops it.
        mProgressBar.start()
        // The inflated view takes the place of AlertDialog's standard message area. Its tips text
        // was set above, with null allowed.
        mAlertDialog.setView(view)
        return mAlertDialog
    }

    /**
     * Builds a MessageDialog (type 3) with [title] and [content].
     *
     * @param context activity context
     * @param title dialog title
     * @param content body text
     * @param listener confirm callback
     * @return the configured [MessageDialog], which must be shown by the caller
     */
    @JvmStatic
    fun createConfirmDialog(context: Context, title: String?, content: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 3 with only a title and content. No button text is set, so both buttons keep
        // whatever MessageDialog gives them.
        val messageDialog = MessageDialog.create(context, 3).setTitleText(title).setContentText(content)
        // The listener is attached in a separate statement rather than in the chain, and a null
        // listener is passed through as is. Every builder below follows this pattern.
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    @JvmStatic
    fun createWarmPromptSpannableDialog(context: Context, content: SpannableStringBuilder?, listener: ConfirmDialogListener?): MessageDialog {
        // Same as createWarmPromptDialog, except the content goes through setContentBuilder
        // instead of setContentText, so the caller keeps the SpannableStringBuilder type.
        val messageDialog = MessageDialog.create(context, 1)
                .setTitleText(context.getString(R.string.warm_prompt))
                .setContentBuilder(content)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    /**
     * Builds a MessageDialog showing a warm-prompt title with [content].
     *
     * @param context activity context
     * @param content body text
     * @param listener confirm callback
     * @return the configured [MessageDialog], which must be shown by the caller
     */
    @JvmStatic
    fun createWarmPromptDialog(context: Context, content: String?, listener: ConfirmDialogListener?): MessageDialog {
        // The title is the warm_prompt string resource resolved against the given context, so it
        // follows that context's configuration.
        val messageDialog = MessageDialog.create(context, 1)
                .setTitleText(context.getString(R.string.warm_prompt))
                .setContentText(content)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    /** Builds a MessageDialog (type 1) with [title] and [content]. */
    @JvmStatic
    fun createInfoDialog(context: Context, title: String?, content: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 1 built with create, which leaves cancelability to MessageDialog.
        // createInfoDialogCancelable is the same chain with an explicit flag.
        val messageDialog = MessageDialog.create(context, 1).setTitleText(title).setContentText(content)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    @JvmStatic
    fun createInfoDialogCancelable(
            context: Context,
            title: String?,
            content: String?,
            listener: ConfirmDialogListener?,
            cannel: Boolean,
    ): MessageDialog {
        // cannel is forwarded as createWithCancelable's flag. Apart from that, this matches
        // createInfoDialog.
        val messageDialog = MessageDialog.createWithCancelable(context, 1, cannel)
                .setTitleText(title)
                .setContentText(content)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildFullDialog(
        context: Context, title: String?, content: String?, describe: CharSequence?,
        describeStyle: Int, cancelText: String?, confirmText: String?,
        listener: ConfirmDialogListener?, cannel: Boolean,
    ): MessageDialog {
        // Fills every text slot. describeStyle is passed unchanged to setDescribeRich together
        // with describe, and cannel selects the cancelable flag.
        val messageDialog = MessageDialog.createWithCancelable(context, 1, cannel)
                .setTitleText(title)
                .setContentText(content)
                .setDescribeRich(describe, describeStyle)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildWarmPromptDialog(
            context: Context, content: String?, cancelText: String?, confirmText: String?,
            listener: ConfirmDialogListener?, cannel: Boolean,
    ): MessageDialog {
        // Shares the warm_prompt title with createWarmPromptDialog but adds explicit button texts
        // and a cancelable flag. buildDialogCancelable arrives here with cannel set to true.
        val messageDialog = MessageDialog.createWithCancelable(context, 1, cannel)
                .setTitleText(context.getString(R.string.warm_prompt))
                .setContentText(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildDialogWithButtons(context: Context, title: String?, content: String?, cancelText: String?, confirmText: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 1 with both button texts and String content, and no cancelable flag.
        // buildSequenceDialog is the same chain with CharSequence content.
        val messageDialog = MessageDialog.create(context, 1).setTitleText(title).setContentText(content).setConfirmText(confirmText).setCancelText(cancelText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildExtendedDialog(context: Context, title: String?, content: String?, confirmText: String?, noMoreText: String?, cancelText: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 8 with a no-more text, the same type reminderDialog uses. The differences are that
        // content goes through setContentRich and cancelability is left to create.
        val messageDialog = MessageDialog.create(context, 8)
                .setTitleText(title).setContentRich(content).setConfirmText(confirmText)
                .setCancelText(cancelText).setNoMoreText(noMoreText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    /** Builds a cancelable MessageDialog (type 6) with an input hint. */
    fun buildDialogWithTip(context: Context, title: String?, content: String?, inputHint: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 6 with an input hint, always cancelable. createEditDialog uses the same type and
        // also pre-fills the input text.
        val messageDialog = MessageDialog.createWithCancelable(context, 6, true)
                .setTitleText(title).setContentText(content).setInputHint(inputHint)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildDialogWithSubtitle(context: Context, title: String?, content: String?, cancelText: String?, confirmText: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Identical to buildDialogWithButtons except that content goes through setContentRich
        // instead of setContentText.
        val messageDialog = MessageDialog.create(context, 1)
                .setTitleText(title)
                .setContentRich(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    /**
     * Thin wrapper over XPopup's image viewer. view is the source image, position is the starting
     * index into list, the lambda is called with the popup and a position, and imageLoader loads
     * each entry. The returned popup is not shown.
     */
    fun showImageViewer(context: Context, view: ImageView?, position: Int, list: List<Any>?, srcViewUpdateListener: (ImageViewerPopupView, Int) -> Unit, imageLoader: XPopupImageLoader?): ImageViewerPopupView {
        return XPopup.Builder(context)
                .asImageViewer(view, position, list, srcViewUpdateListener, imageLoader)
    }

    fun buildInputDialog(context: Context, title: String?, inTro: String?, content: String?,
                         input: String?, reductionChecked: Boolean, listener: OnDialogButtonListener?): PriceReminderDialog {
        // Built through PriceReminderDialog.create. reductionChecked sets the initial state
        // through withReductionChecked.
        val priceReminderDialog = PriceReminderDialog.create(context)
                .withTitle(title)
                .withIntroduction(inTro)
                .withContent(content)
                .withInput(input)
                .withReductionChecked(reductionChecked)
        // setListener is a separate call after the chain, and a null listener is forwarded
        // unchanged.
        priceReminderDialog.setListener(listener)
        return priceReminderDialog
    }


    /**
     * Builds the in-app account dialog displaying auto-generated [userName] and [password].
     *
     * @param context activity context
     * @param userName auto-generated account name
     * @param password auto-generated password
     * @param listener button click callback
     * @return the configured [UserPasswordDialog], which must be shown by the caller
     */
    fun buildAccountDialog(context: Context, userName: String, password: String, listener: ButtonListener?): UserPasswordDialog {
        // The message is a fixed literal rather than a string resource, so it is not translated
        // with the app's locale. userName and password are shown exactly as given.
        val userPasswordDialog = UserPasswordDialog.createWithOption(context, true)
                .setTitleText(context.getString(R.string.warm_prompt))
                .setMessageText("已为您自动分配用户名和密码，便于游戏内登录，建议您重新设置密码。")
                .setUserNameText(userName)
                .setPasswordText(password)
        // Unlike the other dialog types here, which use a setter call, this listener is assigned
        // as a property.
        userPasswordDialog.listener = listener
        return userPasswordDialog
    }

    fun createAttachList(context: Context, atView: View?, items: Array<String?>?, icons: IntArray?, listener: OnSelectListener?): AttachListPopupView {
        // run only scopes the builder. Its last expression, the attach-list popup, is what the
        // function returns.
        return run {
            val builder = XPopup.Builder(context)
            // The anchor view is set on the builder before asAttachList creates the popup, so the
            // list is positioned against atView.
            builder.atView(atView)
            builder.asAttachList(items, icons, listener)
        }
    }

    /**
     * Builds a dialog with a title and rich-text [SpannableStringBuilder] content.
     *
     * @param context activity context
     * @param title dialog title
     * @param builder rich-text content built by the caller
     * @param listener confirm callback
     * @return the configured [MessageDialog], which must be shown by the caller
     */
    fun createSpannableDialog(context: Context, title: String?, builder: SpannableStringBuilder?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 3 like createConfirmDialog, but the content is a SpannableStringBuilder passed
        // through setContentBuilder.
        val dialog = MessageDialog.create(context, 3)
                .setTitleText(title)
                .setContentBuilder(builder)
        dialog.setViewClickListener(listener)
        return dialog
    }

    fun buildConfirmDialogWithSequence(context: Context, title: String, content: String, describe: CharSequence?, describeStyle: Int, confire: String, listener: ConfirmDialogListener?): MessageDialog {
        // describeStyle goes to setDescribe here, whereas buildFullDialog uses setDescribeRich.
        // confire is the text passed to setConfirmText.
        val messageDialog = MessageDialog.create(context, 3)
                .setTitleText(title)
                .setContentText(content)
                .setDescribe(describe, describeStyle)
                .setConfirmText(confire)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildConfirmDialog(context: Context, title: String, content: String, confire: String, listener: ConfirmDialogListener?): MessageDialog {
        // Takes non-null title, content and confire, unlike most builders in this object, which
        // accept null.
        val messageDialog = MessageDialog.create(context, 3)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(confire)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildConfirmDialogCancelable(context: Context, title: String?, content: String?, confirmText: String?, listener: ConfirmDialogListener?, cancelable: Boolean): MessageDialog {
        // The cancelable counterpart of buildConfirmDialog, with nullable texts.
        val messageDialog = MessageDialog.createWithCancelable(context, 3, cancelable)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(confirmText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildDialogType7(context: Context, title: String?, content: String?, confirmText: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 7 with rich content and only a confirm text. The cancel text is left untouched.
        val messageDialog = MessageDialog.create(context, 7)
                .setTitleText(title)
                .setContentRich(content)
                .setConfirmText(confirmText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildTitleContentConfirmDialog(context: Context, title: String, content: String, confire: String, listener: ConfirmDialogListener?): MessageDialog {
        // Same as buildConfirmDialog, but content goes through setContentRich.
        val messageDialog = MessageDialog.create(context, 3)
                .setTitleText(title)
                .setContentRich(content)
                .setConfirmText(confire)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildDialogWithFourTexts(context: Context, title: String?, content: String?, confirmText: String?, cancelText: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 11 with rich content and both button texts.
        val messageDialog = MessageDialog.create(context, 11)
                .setTitleText(title).setContentRich(content).setConfirmText(confirmText).setCancelText(cancelText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildDialogWithFiveTexts(context: Context, title: String?, content: String?, confirmText: String?, noMoreReminder: String?, cancelText: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 9 with the same setters as buildExtendedDialog's type 8 chain, including the
        // no-more text. Only the type code differs.
        val messageDialog = MessageDialog.create(context, 9)
                .setTitleText(title)
                .setContentRich(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .setNoMoreText(noMoreReminder)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    /** Builds a BmBuyDialog (type 1) showing title, two content lines, pay price, and notice. */
    fun buildTextDialog(context: Context, title: String?, contentOne: CharSequence?, contentTwo: CharSequence?,
                        payPriceText: CharSequence?, payNotice: CharSequence?, cancel: String?, confirm: String?,
                        listener: OnButtonClickListener?): BmBuyDialog {
        // BmBuyDialog type 1 with every text slot filled. payNotice goes to
        // setPurchaseIntroduction.
        val dialog = BmBuyDialog.create(context, 1)
                .setTitle(title)
                .setContentText(contentOne)
                .setContentTwoText(contentTwo)
                .setPayPriceText(payPriceText)
                .setPurchaseIntroduction(payNotice)
                .setConfirmText(confirm)
                .setCancelText(cancel)
        // The listener is attached after the chain, and null is forwarded unchanged.
        dialog.setListener(listener)
        return dialog
    }

    /** Builds a BmBuyDialog (type 1) with two content lines and two buttons. */
    fun buildTextDialogWithButtons(context: Context, title: String?, contentOne: CharSequence?, contentTwo: CharSequence?, payNotice: CharSequence?,
                                   cancel: String?, confirm: String?, listener: OnButtonClickListener?): BmBuyDialog {
        // Same as buildTextDialog without setPayPriceText, so the pay price slot keeps whatever
        // BmBuyDialog shows by default.
        val dialog = BmBuyDialog.create(context, 1)
                .setTitle(title)
                .setContentText(contentOne)
                .setContentTwoText(contentTwo)
                .setPurchaseIntroduction(payNotice)
                .setConfirmText(confirm)
                .setCancelText(cancel)
        dialog.setListener(listener)
        return dialog
    }

    /** Builds a BmBuyDialog (type 1) with two content lines and confirm/cancel button texts. */
    fun buildSimpleTextDialog(context: Context, title: String?, contentOne: CharSequence?, contentTwo: CharSequence?,
                              cancel: String?, confirm: String?, listener: OnButtonClickListener?): BmBuyDialog {
        // Sets neither the pay price nor the purchase introduction, only the two content lines and
        // the button texts.
        val dialog = BmBuyDialog.create(context, 1)
                .setTitle(title)
                .setContentText(contentOne)
                .setContentTwoText(contentTwo)
                .setConfirmText(confirm)
                .setCancelText(cancel)
        dialog.setListener(listener)
        return dialog
    }

    fun buildSpannableDialog(context: Context, title: String?, content: SpannableStringBuilder?, cancelBuilder: SpannableStringBuilder?, confirmBuilder: SpannableStringBuilder?, listener: ConfirmDialogListener?): MessageDialog {
        // Both button labels are SpannableStringBuilders. The signature lists cancelBuilder before
        // confirmBuilder, so callers must keep that order even though the chain sets confirm
        // first.
        val messageDialog = MessageDialog.create(context, 1)
                .setTitleText(title)
                .setContentBuilder(content)
                .setConfirmBuilder(confirmBuilder)
                .setCancelBuilder(cancelBuilder)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildSpannableButtonDialog(context: Context, title: String?, content: SpannableStringBuilder?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Spannable content with plain String button labels.
        val messageDialog = MessageDialog.create(context, 1)
                .setTitleText(title)
                .setContentBuilder(content)
                .setConfirmText(confirm)
                .setCancelText(cancel)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildMessageDialog(context: Context, content: String?, describe: CharSequence?, describeStyle: Int, cancel: String?, confirm: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Delegates with cancelable set to true. There is no title parameter, so the warm_prompt
        // title is used.
        return buildMessageDialogCancelable(context, content, describe, describeStyle, cancel, confirm, listener, true)
    }

    fun buildMessageDialogCancelable(context: Context, content: String?, describe: CharSequence?,
                                     describeStyle: Int, cancel: String?, confirm: String?,
                                     listener: ConfirmDialogListener?, cancelable: Boolean): MessageDialog {
        // Uses the warm_prompt title, sends describe through setDescribe with describeStyle, and
        // takes cancelable from the caller.
        val messageDialog = MessageDialog.createWithCancelable(context, 1, cancelable)
                .setTitleText(context.getString(R.string.warm_prompt))
                .setContentText(content)
                .setDescribe(describe, describeStyle)
                .setConfirmText(confirm)
                .setCancelText(cancel)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildDialogWithSequences(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancelText: String?, confirmText: String?, listener: ConfirmDialogListener?): MessageDialog {
        // setDescribeShown takes only the text and no style. textDialog uses the same setter for
        // its describe argument.
        val messageDialog = MessageDialog.create(context, 1)
                .setTitleText(title)
                .setContentText(content)
                .setDescribeShown(describe)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildSequenceDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?): MessageDialog {
        // There is no warm_prompt fallback here: a null title is passed straight to setTitleText,
        // and null button texts are passed to their setters too.
        val messageDialog = MessageDialog.create(context, 1)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(confirm)
                .setCancelText(cancel)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    fun buildSequenceDialogCancelable(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean): MessageDialog {
        // Same as buildSequenceDialog with an explicit cancelable flag. textDialog is the variant
        // that skips null texts instead of passing them on.
        val messageDialog = MessageDialog.createWithCancelable(context, 1, cancelable)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(confirm)
                .setCancelText(cancel)
        messageDialog.setViewClickListener(listener)
        return messageDialog
    }

    // ------------------------------------------------------------------------------------
    // 调用方使用的其它名字。文字参数个数决定对话框的样式：
    //   (content) / (title, content)                    标题 + 内容，两个默认按钮
    //   3 段文字                                        (title, content, confirm) 单按钮，
    //                                                   或 (content, cancel, confirm) 两按钮
    //   (title, content, cancel, confirm)               两按钮
    //   (title, content, describe, cancel, confirm)     两按钮 + 说明
    // 末尾的 Boolean 为点击外部可否取消。
    // ------------------------------------------------------------------------------------

    /** 确认回调（只关心确认按钮） */
    fun interface OnConfirmListener {
        /**
         * Declared as a fun interface, so Kotlin callers can pass a lambda. confirmOnly adapts it
         * to ConfirmDialogListener.
         */
        fun onConfirm()
    }

    private fun textDialog(
        context: Context, title: String?, content: CharSequence?, describe: CharSequence?,
        cancel: String?, confirm: String?, single: Boolean, listener: ConfirmDialogListener?, cancelable: Boolean,
    ): MessageDialog {
        // single picks type 3, otherwise type 1. A null title becomes the warm_prompt string. For
        // example, (null, "Saved", null, null, "OK", true) gives a type-3 dialog titled
        // warm_prompt, with content Saved, confirm OK and the cancel text untouched.
        val dialog = MessageDialog.createWithCancelable(context, if (single) 3 else 1, cancelable)
            .setTitleText(title ?: context.getString(R.string.warm_prompt))
            .setContentText(content)
        // describe, confirm and cancel are applied only when non-null, so a null keeps
        // MessageDialog's own text. describe has no style here; showTaskResetDialog and
        // showGoDialog call setDescribe afterwards for a coloured line.
        if (describe != null) dialog.setDescribeShown(describe)
        if (confirm != null) dialog.setConfirmText(confirm)
        if (cancel != null) dialog.setCancelText(cancel)
        dialog.setViewClickListener(listener)
        return dialog
    }

    /** The cloud-save reminders: confirm (3), the "not today" box (isNoMoreChecked) and cancel (2). */
    private fun reminderDialog(
        context: Context, title: String?, content: CharSequence?, confirm: String?, noMore: String?, cancel: String?,
        listener: ConfirmDialogListener?, cancelable: Boolean,
    ): MessageDialog = MessageDialog.createWithCancelable(context, 8, cancelable).setTitleText(title).setContentText(content)
        .setConfirmText(confirm).setNoMoreText(noMore).setCancelText(cancel).withViewClickListener(listener)

    /**
     * Only position 3 reaches onConfirm. Every other position, and any click while the listener is
     * null, is ignored.
     */
    private fun confirmOnly(listener: OnConfirmListener?): ConfirmDialogListener =
        ConfirmDialogListener { _, position -> if (position == 3) listener?.onConfirm() }

    /**
     * Content only, with the warm_prompt title, type 1, default button texts and always
     * cancelable. Only the click reported as position 3 calls onConfirm.
     */
    @JvmStatic
    fun createConfirmDialog(context: Context, content: String?, listener: OnConfirmListener?): MessageDialog =
        textDialog(context, null, content, null, null, null, false, confirmOnly(listener), true)

    /**
     * button1 becomes the cancel text and button2 the confirm text. For example, "No" and "Yes"
     * label the cancel and confirm buttons, and onConfirm runs only for position 3.
     */
    @JvmStatic
    fun showConfirmDialog(
        act: Context, title: String?, message: CharSequence?, button1: String?, button2: String?,
        listener: OnConfirmListener?,
    ): MessageDialog = textDialog(act, title, message, null, button1, button2, false, confirmOnly(listener), true)

    /** Two buttons, each reported to its own callback of the listener. */
    @JvmStatic
    fun showConfirmDialog(
        act: Context, title: String?, message: CharSequence?, button1: String?, button2: String?,
        listener: ConfirmDialog.OnConfirmListener?,
    ): MessageDialog = textDialog(act, title, message, null, button1, button2, false, { dialog, position ->
        if (position == 2) listener?.onLeftButtonClick(dialog?.window?.decorView)
        // Position 2 goes to onLeftButtonClick and 3 to onRightButtonClick. Each receives the
        // dialog window's decor view, which is null when the dialog or its window is null. Any
        // other position is dropped.
        if (position == 3) listener?.onRightButtonClick(dialog?.window?.decorView)
    }, true)

    /** 截图大图预览 */
    @JvmStatic
    fun showScreenshotDialog(
        ctx: Context, image: ImageView?, position: Int, list: List<Any>?,
        listener: IOperateResultListener<String>?, loadCallback: XPopupImageLoader?,
    ): ImageViewerPopupView = showImageViewer(ctx, image, position, list, { _, _ -> }, loadCallback)

    /**
     * Alias of createProgressDialog. Every call inflates a new view and starts a new progress bar.
     */
    @JvmStatic
    fun progressBuilder(context: Context, content: String?): AlertDialog.Builder = createProgressDialog(context, content)

    /**
     * Another alias of createProgressDialog with the same behaviour.
     */
    @JvmStatic
    fun createLoadingDialog(context: Context, content: String?): AlertDialog.Builder = createProgressDialog(context, content)

    /**
     * Another alias of createProgressDialog. All three return a new builder, not a dialog.
     */
    @JvmStatic
    fun createLoadingBuilder(context: Context, content: String?): AlertDialog.Builder = createProgressDialog(context, content)

    /** 输入框对话框：标题、提示、原有内容 */
    @JvmStatic
    fun createEditDialog(context: Context, title: String?, hint: String?, text: String?, listener: ConfirmDialogListener?): MessageDialog {
        // Type 6 like buildDialogWithTip, always cancelable, with no content and the input
        // pre-filled from text.
        val dialog = MessageDialog.createWithCancelable(context, 6, true)
            .setTitleText(title).setInputHint(hint).setInputText(text)
        dialog.setViewClickListener(listener)
        return dialog
    }

    /** 大图浏览 */
    @JvmStatic
    fun createImageDialog(
        ctx: Context, image: ImageView?, position: Int, list: List<Any>?,
        trans: (ImageViewerPopupView, Int) -> Unit, loadCallback: XPopupImageLoader?,
    ): ImageViewerPopupView = showImageViewer(ctx, image, position, list, trans, loadCallback)

    /**
     * Forwards every argument unchanged to showImageViewer, as createImageDialog does.
     */
    @JvmStatic
    fun showImagePreview(
        ctx: Context, image: ImageView?, position: Int, list: List<Any>?,
        trans: (ImageViewerPopupView, Int) -> Unit, loadCallback: XPopupImageLoader?,
    ): ImageViewerPopupView = showImageViewer(ctx, image, position, list, trans, loadCallback)

    /**
     * Another direct forward to showImageViewer.
     */
    @JvmStatic
    fun createImagePreview(
        ctx: Context, image: ImageView?, position: Int, list: List<Any>?,
        trans: (ImageViewerPopupView, Int) -> Unit, loadCallback: XPopupImageLoader?,
    ): ImageViewerPopupView = showImageViewer(ctx, image, position, list, trans, loadCallback)

    /**
     * Another direct forward to showImageViewer. The popup is returned unshown.
     */
    @JvmStatic
    fun createImageViewer(
        ctx: Context, image: ImageView?, position: Int, list: List<Any>?,
        trans: (ImageViewerPopupView, Int) -> Unit, loadCallback: XPopupImageLoader?,
    ): ImageViewerPopupView = showImageViewer(ctx, image, position, list, trans, loadCallback)

    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * A null title still falls back to warm_prompt inside textDialog.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Here three texts mean content, cancel and confirm: a is the content, b's toString is the
     * cancel label (so spans in b are dropped), and c is the confirm label. The title is
     * warm_prompt.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, a, null, b?.toString(), c, false, listener, cancelable)

    /**
     * Each label is skipped when null, so passing null for one of them keeps that button's default
     * text.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * A non-null describe is set through setDescribeShown, with no style.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Uses the same argument mapping as the showConfirmDialog overloads, with type 1 and the
     * warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun showTwoButtonDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * The title form. A null title still becomes warm_prompt.
     */
    @JvmStatic
    @JvmOverloads
    fun showTwoButtonDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * a is the content, b's toString becomes the cancel label and c the confirm label. For
     * example, ("Quit?", "Stay", "Leave") shows Stay and Leave under Quit?.
     */
    @JvmStatic
    @JvmOverloads
    fun showTwoButtonDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, a, null, b?.toString(), c, false, listener, cancelable)

    /**
     * Null cancel or confirm text leaves that button's default text.
     */
    @JvmStatic
    @JvmOverloads
    fun showTwoButtonDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Adds the unstyled describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showTwoButtonDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * This group takes a ConfirmDialogListener and an optional cancelable flag, which sets it
     * apart from the OnConfirmListener form above that always reports only the confirm click.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1, with default button texts.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Reads three texts as content, cancel and confirm, with the warm_prompt title and two
     * buttons. b is converted to a String.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, a, null, b?.toString(), c, false, listener, cancelable)

    /**
     * Two labelled buttons, each label skipped when null.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Full form with an unstyled describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, two-button type 1. In this group, only the three-text overload switches to the
     * single-button type.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Here three texts mean title, content and confirm. single is true, so type 3 is built and no
     * cancel label is set. For example, ("Tip", "Done", "OK") gives title Tip, content Done and
     * confirm OK.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Back to type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with an unstyled describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, with the warm_prompt title and type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createMessageDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createMessageDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Three texts are title, content and confirm, with single true, so type 3 is built. A null a
     * still becomes the warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun createMessageDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with cancel and confirm labels, each skipped when null.
     */
    @JvmStatic
    @JvmOverloads
    fun createMessageDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with an unstyled describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createMessageDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Same mapping as createMessageDialog. Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createPermissionDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createPermissionDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Three texts are title, content and confirm, giving the single-button type 3 with no cancel
     * label.
     */
    @JvmStatic
    @JvmOverloads
    fun createPermissionDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createPermissionDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createPermissionDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1, with default button labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoButtonDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoButtonDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Three texts are content, cancel and confirm. The title is warm_prompt and b is converted
     * with toString.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoButtonDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, a, null, b?.toString(), c, false, listener, cancelable)

    /**
     * Type 1 with both labels, each skipped when null.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoButtonDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoButtonDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Despite the group name, the content-only form builds type 1, the same as the other
     * content-only overloads. Only the three-text overload of this group uses type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createOneButtonDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1 as well.
     */
    @JvmStatic
    @JvmOverloads
    fun createOneButtonDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, with single true: type 3 and no cancel label.
     */
    @JvmStatic
    @JvmOverloads
    fun createOneButtonDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels, even in this group.
     */
    @JvmStatic
    @JvmOverloads
    fun createOneButtonDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createOneButtonDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1, warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun createDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Three texts are content, cancel and confirm. a is the content, not the title, and b loses
     * any spans through toString.
     */
    @JvmStatic
    @JvmOverloads
    fun createDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, a, null, b?.toString(), c, false, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content is typed CharSequence, as in every group here, and is passed to setContentText.
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createSpannedDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createSpannedDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3 with a single button.
     */
    @JvmStatic
    @JvmOverloads
    fun createSpannedDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createSpannedDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createSpannedDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirm(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirm(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Three texts are content, cancel and confirm, with a warm_prompt title and two buttons.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirm(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, a, null, b?.toString(), c, false, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirm(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirm(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1, warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun createWifiDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createWifiDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving single-button type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createWifiDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createWifiDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createWifiDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createNetworkDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createNetworkDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3 with no cancel label.
     */
    @JvmStatic
    @JvmOverloads
    fun createNetworkDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createNetworkDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createNetworkDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * The first five overloads of this group go through textDialog like the others. Only the
     * seven-text form below takes a different path.
     */
    @JvmStatic
    @JvmOverloads
    fun showDownloadReminder(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showDownloadReminder(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving single-button type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun showDownloadReminder(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showDownloadReminder(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Goes to reminderDialog, which builds type 8 with confirm, no-more and cancel labels in that
     * argument order. Unlike textDialog, a null title has no warm_prompt fallback, and null texts
     * are still passed to their setters.
     */
    @JvmStatic
    @JvmOverloads
    fun showDownloadReminder(context: Context, title: String?, content: CharSequence?, confirm: String?, noMore: String?, cancel: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        reminderDialog(context, title, content, confirm, noMore, cancel, listener, cancelable)

    /**
     * Mirrors showDownloadReminder overload for overload. Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showUploadReminder(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showUploadReminder(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun showUploadReminder(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showUploadReminder(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * The type 8 reminder through reminderDialog. noMore sits between confirm and cancel in the
     * parameter list.
     */
    @JvmStatic
    @JvmOverloads
    fun showUploadReminder(context: Context, title: String?, content: CharSequence?, confirm: String?, noMore: String?, cancel: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        reminderDialog(context, title, content, confirm, noMore, cancel, listener, cancelable)

    /**
     * Despite the name, no form in this group sets more than two button labels. Content only, type
     * 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showFourChoiceDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showFourChoiceDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun showFourChoiceDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showFourChoiceDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showFourChoiceDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1, warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3 with no cancel label.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * The content-only form has no title parameter, so the title is always warm_prompt.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoOptionDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoOptionDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Three texts are content, cancel and confirm, giving two buttons under the warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoOptionDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, a, null, b?.toString(), c, false, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoOptionDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createTwoOptionDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * No form here passes a no-more text, so only reminderDialog's type 8 carries the
     * isNoMoreChecked box. Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createCheckboxDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createCheckboxDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createCheckboxDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createCheckboxDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createCheckboxDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipsDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipsDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving single-button type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipsDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipsDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createTipsDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createSimpleDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createSimpleDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createSimpleDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createSimpleDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createSimpleDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialogWithButtons(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialogWithButtons(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Here the three texts are title, content and confirm, giving the single-button type 3, not
     * two buttons.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialogWithButtons(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialogWithButtons(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmDialogWithButtons(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1, warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun buildDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun buildDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun buildDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun buildDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun buildDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showNoticeDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showNoticeDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3 with no cancel label.
     */
    @JvmStatic
    @JvmOverloads
    fun showNoticeDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showNoticeDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showNoticeDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showCancelConfirmDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showCancelConfirmDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Three texts are content, cancel and confirm. For example, ("Leave page?", "Cancel", "OK")
     * gives two buttons under the warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun showCancelConfirmDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, a, null, b?.toString(), c, false, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showCancelConfirmDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showCancelConfirmDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showCustomConfirmDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showCustomConfirmDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun showCustomConfirmDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showCustomConfirmDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showCustomConfirmDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Builds a MessageDialog, not an AuthRewardDialog, so no reward count is shown. Content only,
     * type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showRewardDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showRewardDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun showRewardDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showRewardDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showRewardDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /** 一个按钮的提示：标题、内容，下方一行带颜色的说明（如任务重置规则） */
    @JvmStatic
    fun showTaskResetDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, describeColor: Int, confirm: String?, listener: ConfirmDialogListener?): MessageDialog =
        textDialog(context, title, content, null, null, confirm, true, listener, true).setDescribe(describe, describeColor)

    /** 两个按钮的提示：内容，下方一行带颜色的说明，"知道了"与"去参与" */
    @JvmStatic
    fun showGoDialog(context: Context, content: CharSequence?, describe: CharSequence?, describeColor: Int, cancel: String?, confirm: String?, listener: ConfirmDialogListener?): MessageDialog =
        textDialog(context, null, content, null, cancel, confirm, false, listener, true).setDescribe(describe, describeColor)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showDoubtDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showDoubtDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving single-button type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun showDoubtDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showDoubtDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showDoubtDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Builds a MessageDialog, not an androidx AlertDialog. Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createPromptDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createPromptDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createPromptDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createPromptDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createPromptDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * The content-only form is type 1, like the other content-only overloads. Only the three-text
     * form in this group is type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createSingleButtonDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createSingleButtonDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3 with no cancel label.
     */
    @JvmStatic
    @JvmOverloads
    fun createSingleButtonDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createSingleButtonDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createSingleButtonDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createNoticeDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createNoticeDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createNoticeDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createNoticeDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createNoticeDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1, warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleConfirmDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleConfirmDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving single-button type 3.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleConfirmDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleConfirmDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun createTitleConfirmDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialogWithButtons(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialogWithButtons(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3, so this form shows only a confirm button.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialogWithButtons(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialogWithButtons(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with a describe line.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialogWithButtons(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /**
     * Content only, type 1, warm_prompt title.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(context: Context, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, null, content, null, null, null, false, listener, cancelable)

    /**
     * Titled form, type 1.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(context: Context, title: String?, content: CharSequence?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, null, null, false, listener, cancelable)

    /**
     * Title, content and confirm, giving type 3 with no cancel label.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(context: Context, a: String?, b: CharSequence?, c: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, a, b, null, null, c, true, listener, cancelable)

    /**
     * Type 1 with both labels, each skipped when null.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(context: Context, title: String?, content: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, null, cancel, confirm, false, listener, cancelable)

    /**
     * Type 1 with an unstyled describe line shown through setDescribeShown.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(context: Context, title: String?, content: CharSequence?, describe: CharSequence?, cancel: String?, confirm: String?, listener: ConfirmDialogListener?, cancelable: Boolean = true): MessageDialog =
        textDialog(context, title, content, describe, cancel, confirm, false, listener, cancelable)

    /** One-button notice; its button hands the click to the listener. */
    @JvmStatic
    fun createConfirmDialog(context: Context, title: String?, content: CharSequence?, confirm: String?, listener: View.OnClickListener?): MessageDialog =
        textDialog(context, title, content, null, null, confirm, true, ConfirmDialogListener { _, position -> if (position == 3) listener?.onClick(null) }, true)
}
