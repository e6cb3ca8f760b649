// Stand-in for the QQ mini-game SDK's authorize dialog (not served): only the members this app calls.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

/** Asks the user to allow or refuse a permission: the app's icon and name, a title, a text and two buttons. */
public class AuthorizeDialog extends Dialog {

    /** What the dialog shows and the listeners of its two buttons. */
    public static class Params {
        public MiniAppInfo miniAppInfo;
        public String title;
        public String content;
        public String appName;
        public String scene;
        public String negativeText;
        public View.OnClickListener negativeListener;
        public String positiveText;
        public View.OnClickListener positiveListener;
    }

    public final ImageView iconView;
    private final TextView appNameView;
    private final TextView titleView;
    private final TextView contentView;
    private final Button negativeButton;
    private final Button positiveButton;

    public AuthorizeDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        appNameView = new TextView(context);
        titleView = new TextView(context);
        contentView = new TextView(context);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        root.addView(iconView);
        root.addView(appNameView);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(negativeButton);
        root.addView(positiveButton);
        setContentView(root);
    }

    public void bind(Params params) {
        appNameView.setText(params.appName);
        titleView.setText(params.title);
        contentView.setText(params.content);
        negativeButton.setText(params.negativeText);
        negativeButton.setOnClickListener(params.negativeListener);
        positiveButton.setText(params.positiveText);
        positiveButton.setOnClickListener(params.positiveListener);
        show();
    }
}
