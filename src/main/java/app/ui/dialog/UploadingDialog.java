/*
 * Shows a busy indicator: a ProgressBar and a text label side by side on a white rounded
 * background. buildProgressView builds the row in code, and the constructor sets it as the
 * dialog's content.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.timer.DrawableFactory;
import app.timer.DensityUtils;

public class UploadingDialog extends Dialog {

    public UploadingDialog(Context context) {
        super(context, android.R.style.Theme_Material_Dialog_NoActionBar);
        View view = buildProgressView(context);
        setContentView(view);
    }

    public final View buildProgressView(Context context) {
        LinearLayout root = new LinearLayout(context);
        Drawable bg_root = DrawableFactory.getInstance().createRoundRect(context, "#ffffff", 8);
        root.setBackground(bg_root);

        int pad = DensityUtils.dp(context, 15);
        root.setPadding(pad, pad, pad, pad);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed at 250 by 50 with 15 padding on every side, each size passed through
        // DensityUtils.dp.
        root.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp(context, 250), DensityUtils.dp(context, 50)));

        ProgressBar progress = new ProgressBar(context);
        int size = DensityUtils.dp(context, 40);
        // A 40 by 40 square, passed through DensityUtils.dp like the other sizes.
        progress.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        progress.setIndeterminate(false);

        TextView hint = new TextView(context);
        hint.setText("上传中...");
        hint.setTextColor(Color.parseColor("#000000"));
        hint.setTextSize(16);
        hint.setGravity(Gravity.CENTER_VERTICAL);

        // After a 30 left margin the label fills the rest of the row, and its vertical gravity
        // centers the text beside the progress bar.
        LinearLayout.LayoutParams hint_lp = new LinearLayout.LayoutParams(-1, -1);
        hint_lp.setMargins(DensityUtils.dp(context, 30), 0, 0, 0);

        hint.setLayoutParams(hint_lp);
        root.addView(progress);
        root.addView(hint);

        return root;
    }
}
