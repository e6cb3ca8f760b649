/*
 * Builds TipDialog prompts with a fixed title string, HTML content, and button texts and a
 * listener supplied by the caller. showTipDialog is buildTipDialog with isCancel set to true.
 */
package autoclick2;

import android.content.Context;

import app.telroto.TipDialog;

public class DialogHelper {


    /**
     * 提示对话框-主
     */
    public static TipDialog showTipDialog(Context context, String contentTxt, String cancelTxt, String confirmTxt, TipDialog.ButtonClickListener listener) {
        return buildTipDialog(context, contentTxt, cancelTxt, confirmTxt, listener, true);
    }

    /**
     * 提示对话框-主
     */
    public static TipDialog buildTipDialog(Context context, String contentHtml, String cancelTxt, String confirmTxt, TipDialog.ButtonClickListener listener, boolean isCancel) {
        // The 1 and isCancel go to TipDialog.create unchanged. Each setter's result is chained, so
        // the value returned is whatever setListener returns.
        return TipDialog.create(context, 1, isCancel)
                .setTitleText("温馨提示")
                .setContentHtml(contentHtml)
                .setConfirmText(confirmTxt)
                .setCancelText(cancelTxt)
                .setListener(listener);
    }

}
