// Stand-in for the QQ mini-game SDK's close-confirm dialog (not served): only the members this app calls.
package dialog;

import android.content.DialogInterface;
import android.view.View;

/** The close-confirm dialog's right button: hands the click to the listener, then closes the dialog. */
public class RightClickListener implements View.OnClickListener {
    private final AppCloseDialog dialog;
    private final DialogInterface.OnClickListener listener;

    public RightClickListener(AppCloseDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        dialog.dismiss();
    }
}
