// Stand-in for the QQ mini-game SDK's close-confirm dialog (not served): only the members this app calls.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqmini.sdk.R;

/** A message and two buttons (layout mini_sdk_app_close_dialog); its views are found once the layout is set. */
public class AppCloseDialog extends Dialog {
    public TextView messageView;
    public TextView leftButton;
    public TextView rightButton;
    public LinearLayout buttonLayout;

    public AppCloseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        messageView = findViewById(R.id.dialogText);
        leftButton = findViewById(R.id.dialogLeftBtn);
        rightButton = findViewById(R.id.dialogRightBtn);
        buttonLayout = findViewById(R.id.dialogBtnLayout);
    }
}
