/*
 * Builds configured dialogs from the mini SDK's layouts and returns them without showing them, so
 * the caller must show each one. Two near-identical factories build the custom dialog: one takes
 * button labels as strings and the other as resource ids. A third factory builds the app-close
 * dialog. The custom-dialog factories log and return null when the context is null; the app-close
 * factory has no such check.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.RelativeLayout;

import com.tencent.qqmini.sdk.R;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.widget.MiniCustomDialog;

import org.jetbrains.annotations.Nullable;

import dialog.AppCloseDialog;
import dialog.LeftClickListener;
import dialog.RightClickListener;

public class DialogUtil {
    @Nullable
    public static MiniCustomDialog createCustomDialog(Context context, int titleId, String title, CharSequence msg, String negative, String positive, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        if (context == null) {
            QMLog.e("DialogUtil", "createCustomDialog context invalid");
            return null;
        }
        MiniCustomDialog dialog = new MiniCustomDialog(context, R.style.mini_sdk_MiniAppInputDialog);
        dialog.setContentView(R.layout.mini_sdk_custom_dialog_temp);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(negative, listener2);
        dialog.setPositiveButton(positive, listener);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    public static MiniCustomDialog createCustomDialogByRes(Context context, int titleId, String title, String msg, int negative, int positive, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        if (context == null) {
            QMLog.e("DialogUtil", "createCustomDialog context invalid");
            return null;
        }
        MiniCustomDialog dialog = new MiniCustomDialog(context, R.style.mini_sdk_MiniAppInputDialog);
        dialog.setContentView(R.layout.mini_sdk_custom_dialog_temp);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(negative, listener2);
        dialog.setPositiveButton(positive, listener);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * listener drives the left button and listener2 the right one. A null listener hides the left
     * button entirely, but the right button is always shown. messageHeight is in dp and is applied
     * only when it is positive.
     */
    public static AppCloseDialog createAppCloseDialog(Context context, int style, String message, String leftText, String rightText, float messageHeight, boolean singleLine, boolean boldMessage, boolean boldButtons, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        AppCloseDialog appCloseDialog = new AppCloseDialog(context, style);
        if (appCloseDialog.getWindow() != null) {
            Window window = appCloseDialog.getWindow();
            // Feature 1 is FEATURE_NO_TITLE, and gravity 17 is CENTER. requestFeature must run
            // before setContentView below, because the window rejects feature requests once
            // content is set.
            window.requestFeature(1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(17);
        }
        appCloseDialog.setContentView(R.layout.mini_sdk_app_close_dialog);
        // Visibility 0 is VISIBLE and 8 is GONE, so a null message removes the view from the
        // layout instead of leaving a blank gap.
        if (!(message == null)) {
            appCloseDialog.messageView.setText(message);
            appCloseDialog.messageView.setVisibility(0);
        } else {
            appCloseDialog.messageView.setVisibility(8);
        }
        appCloseDialog.messageView.setSingleLine(singleLine);
        if (listener == null) {
            appCloseDialog.leftButton.setVisibility(8);
        } else {
            appCloseDialog.leftButton.setText(leftText);
            // The accessibility description is the label text followed by a suffix string from the
            // SDK's resources.
            appCloseDialog.leftButton.setContentDescription(leftText + appCloseDialog.getContext().getString(R.string.mini_sdk_content_desc_button));
            appCloseDialog.leftButton.setVisibility(0);
            appCloseDialog.leftButton.setOnClickListener(new LeftClickListener(appCloseDialog, listener));
        }
        appCloseDialog.rightButton.setText(rightText);
        appCloseDialog.rightButton.setContentDescription(rightText + appCloseDialog.getContext().getString(R.string.mini_sdk_content_desc_button));
        appCloseDialog.rightButton.setVisibility(0);
        appCloseDialog.rightButton.setOnClickListener(new RightClickListener(appCloseDialog, listener2));
        if (messageHeight > 0.0f) {
            // Converts dp to pixels, rounding to the nearest pixel. For example, 41 dp at density
            // 2.75 gives 112.75, plus 0.5 is 113.25, which truncates to 113.
            appCloseDialog.messageView.setHeight((int) ((messageHeight * context.getResources().getDisplayMetrics().density) + 0.5f));
        }
        if (boldMessage) {
            // Style 1 is Typeface.BOLD.
            appCloseDialog.messageView.setTypeface(Typeface.DEFAULT, 1);
        }
        if (boldButtons) {
            appCloseDialog.leftButton.setTypeface(Typeface.DEFAULT, 1);
            appCloseDialog.rightButton.setTypeface(Typeface.DEFAULT, 1);
        }
        // The cast requires the button layout's parent to be a RelativeLayout. The left, right and
        // bottom margins are zeroed, while the top margin from the layout file is kept.
        RelativeLayout.LayoutParams buttonParam = (RelativeLayout.LayoutParams) appCloseDialog.buttonLayout.getLayoutParams();
        buttonParam.setMargins(0, buttonParam.topMargin, 0, 0);
        appCloseDialog.buttonLayout.setLayoutParams(buttonParam);
        // Neither the back key nor an outside touch cancels this dialog.
        appCloseDialog.setCancelable(false);
        return appCloseDialog;
    }
}
