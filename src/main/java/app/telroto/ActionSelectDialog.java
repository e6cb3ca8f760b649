/*
 * Shows a dialog with four action buttons and a cancel row, and reports the choice to a
 * ResultCallback as an integer: 0, 1, 2 or 3 from the action buttons and -1 from cancel. The
 * constructor builds the views first and then wires their listeners, so every view field exists
 * before a listener reads it. While the dialog is started, a hook on the shared SdkConfig
 * singleton lets any holder of that callback re-run adjustWindow with a Context. adjustWindow
 * resizes and places the window for the current screen orientation.
 */
package app.telroto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;
import autoclick2.SdkConfig;
import app.core.common.lib.callback.ResultCallback;

public class ActionSelectDialog extends Dialog {
    public TextView clickView;
    public TextView doubleClickView;
    public TextView longPressView;
    public TextView swipeView;
    public TextView cancelView;
    /**
     * Receives the chosen code; when null, every tap is ignored and the dialog stays open, because
     * each handler calls dismiss only inside the null check.
     */
    public ResultCallback<Integer> callback;
    public Context context;

    public ActionSelectDialog(Context context, ResultCallback<Integer> callback) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Must be assigned before buildContent, because buildContent and createDivider convert the
        // title height and divider thickness with this field rather than their context argument.
        this.context = context;
        this.callback = callback;
        View content = buildContent(context);
        setContentView(content);
        // Runs after buildContent because it attaches listeners to the view fields created there.
        bindListeners();
    }

    /**
     * Makes the window background transparent with no dimming, then sizes the window from the
     * default display. If width exceeds height (for example 2400 x 1080), it docks to the end edge
     * at 240dp wide, inset 16dp; otherwise it is centered at 304dp wide. Height wraps content in
     * both cases, and nothing happens when there is no window.
     */
    public final void adjustWindow(Context context) {
        Log.e("BmAutoClickFunDialog", "2");
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.0f);
            WindowManager.LayoutParams lp = window.getAttributes();
            WindowManager wm = (WindowManager)context.getSystemService("window");
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            boolean landscape = size.x > size.y;
            if (landscape) {
                // Gravity.END; with that gravity, x moves the window 16dp inward from the end
                // edge.
                lp.gravity = 8388613;
                lp.width = DimenUtil.dp2px(context, 240);
                lp.height = -2;
                lp.x = DimenUtil.dp2px(context, 16);
            } else {
                // Gravity.CENTER; x is reset to 0 so an offset left by an earlier landscape pass
                // does not shift the centered window.
                lp.gravity = 17;
                lp.width = DimenUtil.dp2px(context, 304);
                lp.height = -2;
                lp.x = 0;
            }
            window.setAttributes(lp);
        }
    }

    /**
     * Builds a vertical LinearLayout with a bold 45dp title, a divider and four 36dp action
     * buttons. The buttons have 16dp side margins, with 12dp above the first and 8dp between the
     * rest. A second divider 12dp lower and a padded cancel row follow. The five button fields are
     * assigned here and read by bindListeners.
     */
    public final View buildContent(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        root.setOrientation(1);
        root.setBackground(DrawableLoader.createMaskDrawable(context));

        TextView title = new TextView(context);
        LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(-1, DimenUtil.dp2px(this.context, 45));
        title.setLayoutParams(lpTitle);
        title.setGravity(17);
        title.setTextColor(-1);
        title.setTextSize(2, 16.0f);
        title.setTypeface(Typeface.defaultFromStyle(1));
        title.setText("动作选择");
        root.addView(title);

        // This divider has no top margin, so it sits directly under the title.
        root.addView(createDivider(context, 0));

        int h = DimenUtil.dp2px(context, 36);
        int h16 = DimenUtil.dp2px(context, 16);
        int h8 = DimenUtil.dp2px(context, 8);

        this.clickView = new TextView(context);
        LinearLayout.LayoutParams lpBtn = new LinearLayout.LayoutParams(-1, h);
        lpBtn.leftMargin = h16; lpBtn.rightMargin = h16;
        lpBtn.topMargin = DimenUtil.dp2px(context, 12);
        this.clickView.setLayoutParams(lpBtn);
        this.clickView.setText("单击");
        this.clickView.setTextSize(2, 14.0f);
        this.clickView.setTextColor(-1);
        this.clickView.setGravity(17);
        this.clickView.setBackground(DrawableLoader.createRoundRectDrawable(context, 6, "#29ffffff"));

        this.doubleClickView = new TextView(context);
        LinearLayout.LayoutParams lpBtn2 = new LinearLayout.LayoutParams(-1, h);
        lpBtn2.leftMargin = h16; lpBtn2.rightMargin = h16;
        lpBtn2.topMargin = h8;
        this.doubleClickView.setLayoutParams(lpBtn2);
        this.doubleClickView.setText("双击");
        this.doubleClickView.setTextSize(2, 14.0f);
        this.doubleClickView.setTextColor(-1);
        this.doubleClickView.setGravity(17);
        this.doubleClickView.setBackground(DrawableLoader.createRoundRectDrawable(context, 6, "#29ffffff"));

        this.longPressView = new TextView(context);
        LinearLayout.LayoutParams lpBtn3 = new LinearLayout.LayoutParams(-1, h);
        lpBtn3.leftMargin = h16; lpBtn3.rightMargin = h16;
        lpBtn3.topMargin = h8;
        this.longPressView.setLayoutParams(lpBtn3);
        this.longPressView.setText("长按");
        this.longPressView.setTextSize(2, 14.0f);
        this.longPressView.setTextColor(-1);
        this.longPressView.setGravity(17);
        this.longPressView.setBackground(DrawableLoader.createRoundRectDrawable(context, 6, "#29ffffff"));

        this.swipeView = new TextView(context);
        LinearLayout.LayoutParams lpBtn4 = new LinearLayout.LayoutParams(-1, h);
        lpBtn4.leftMargin = h16; lpBtn4.rightMargin = h16;
        lpBtn4.topMargin = h8;
        this.swipeView.setLayoutParams(lpBtn4);
        this.swipeView.setText("滑动");
        this.swipeView.setTextSize(2, 14.0f);
        this.swipeView.setTextColor(-1);
        this.swipeView.setGravity(17);
        this.swipeView.setBackground(DrawableLoader.createRoundRectDrawable(context, 6, "#29ffffff"));

        // Adding order fixes the vertical order; the handlers send 0 to 3 in this same order.
        root.addView(this.clickView);
        root.addView(this.doubleClickView);
        root.addView(this.longPressView);
        root.addView(this.swipeView);

        root.addView(createDivider(context, DimenUtil.dp2px(context, 12)));

        this.cancelView = new TextView(context);
        LinearLayout.LayoutParams lpCancel = new LinearLayout.LayoutParams(-1, -2);
        this.cancelView.setLayoutParams(lpCancel);
        this.cancelView.setText("取消");
        this.cancelView.setPadding(0, h16, 0, h16);
        this.cancelView.setTextSize(2, 14.0f);
        this.cancelView.setTextColor(-1);
        this.cancelView.setGravity(17);
        root.addView(this.cancelView);

        return root;
    }

    /**
     * Returns a 1dp full-width line. topMargin is taken as pixels, so callers convert dp first, as
     * the second divider does with 12dp.
     */
    public final View createDivider(Context context, int topMargin) {
        View line = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, DimenUtil.dp2px(this.context, 1));
        lp.topMargin = topMargin;
        line.setLayoutParams(lp);
        line.setBackgroundColor(Color.parseColor("#323232"));
        return line;
    }

    /**
     * Sends 0 and then dismisses, so the callback runs while the dialog is still showing.
     */
    public final void onSingleClick(View view) {
        if (this.callback != null) {
            this.callback.onResult(0);
            dismiss();
        }
    }

    public final void onDoubleClick(View view) {
        if (this.callback != null) {
            this.callback.onResult(1);
            dismiss();
        }
    }

    public final void onLongPress(View view) {
        if (this.callback != null) {
            this.callback.onResult(2);
            dismiss();
        }
    }

    public final void onSwipe(View view) {
        if (this.callback != null) {
            this.callback.onResult(3);
            dismiss();
        }
    }

    /**
     * Sends -1, the only negative code this dialog produces, so a caller can test for it to detect
     * cancellation.
     */
    public final void onCancel(View view) {
        if (this.callback != null) {
            this.callback.onResult(-1);
            dismiss();
        }
    }

    /**
     * Each listener only forwards to its handler. The hook registered below is registered again in
     * onStart, so it is in place from construction and after every restart.
     */
    public final void bindListeners() {
        this.clickView.setOnClickListener(v -> onSingleClick(v));
        this.doubleClickView.setOnClickListener(v -> onDoubleClick(v));
        this.longPressView.setOnClickListener(v -> onLongPress(v));
        this.swipeView.setOnClickListener(v -> onSwipe(v));
        this.cancelView.setOnClickListener(v -> onCancel(v));
        // Registers on a shared singleton. A later dialog replaces this hook; onStop clears it and
        // onStart registers it again.
        SdkConfig.SingletonHolder.getInstance().setResultCallback(c -> adjustWindow(c));
    }

    @Override
    public void onStart() {
        // The hook is re-registered because onStop cleared it, and the layout is applied at once
        // so the window is sized on every start.
        super.onStart();
        SdkConfig.SingletonHolder.getInstance().setResultCallback(c -> adjustWindow(c));
        adjustWindow(this.context);
    }

    @Override
    public void onStop() {
        // Clears the shared hook before the superclass stop runs, so a later call through it no
        // longer reaches this dialog.
        SdkConfig.SingletonHolder.getInstance().setResultCallback(null);
        super.onStop();
    }
}
