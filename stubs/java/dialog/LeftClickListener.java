// Stand-in for the QQ mini-game SDK's close-confirm dialog (not served): only the members this app calls.
package dialog;

import android.content.DialogInterface;
import android.view.View;

/** The close-confirm dialog's left button: hands the click to the listener, then closes the dialog. */
public class LeftClickListener implements View.OnClickListener {
    private final AppCloseDialog dialog;
    private final DialogInterface.OnClickListener listener;

    public LeftClickListener(AppCloseDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        dialog.dismiss();
    }
}
