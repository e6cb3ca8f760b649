package app.telroto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.core.common.lib.callback.ResultCallback;
import autoclick2.AutoClickResources;
import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;

/**
 * Full-screen dialog for choosing a long-press duration in milliseconds, from 1000 to 60000. The
 * chosen value goes to callback only when Save is pressed.
 */
public class LongPressDurationDialog extends Dialog {
    public TextView valueText;
    public Context context;
    public SeekBar seekBar;
    public ResultCallback<Integer> callback;
    public TextView cancelButton, saveButton;

    /**
     * The fields are assigned inside buildContent, so it must run before bindListeners. Otherwise
     * the listeners would be attached to null views.
     */
    public LongPressDurationDialog(Context context, ResultCallback<Integer> callback) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.callback = callback;
        setContentView(buildContent(context));
        bindListeners();
    }

    /**
     * Builds the view tree in this order: title, range hint, value box, slider, divider, then the
     * Cancel/Save row.
     */
    public final View buildContent(Context context) {
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackground(DrawableLoader.createMaskDrawable(context));

        TextView titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(this.context, 45)));
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setText("设置长按时长");
        mainLayout.addView(titleText);
        mainLayout.addView(createDivider(context, 0));

        int dp20 = DimenUtil.dpToPx(context, 20);
        int dp16 = DimenUtil.dpToPx(context, 16);
        int dp100 = DimenUtil.dpToPx(context, 100);
        int dp36 = DimenUtil.dpToPx(context, 36);
        int dp32 = DimenUtil.dpToPx(context, 32);

        TextView rangeText = new TextView(context);
        LinearLayout.LayoutParams rangeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rangeLp.topMargin = dp20;
        rangeText.setLayoutParams(rangeLp);
        rangeText.setText("最长时长：60000毫秒（60秒）");
        rangeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rangeText.setTextColor(Color.WHITE);
        rangeText.setGravity(Gravity.CENTER);
        mainLayout.addView(rangeText);


        valueText = new TextView(context);
        LinearLayout.LayoutParams valueLp = new LinearLayout.LayoutParams(dp100, dp36);
        valueLp.topMargin = dp16;
        valueLp.gravity = Gravity.CENTER_HORIZONTAL;
        valueText.setLayoutParams(valueLp);
        // The listener is bound only after the initial setProgress(1000), so it does not fire for
        // that value. This text has to match the initial progress by hand.
        valueText.setText("1000");
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueText.setTextColor(Color.WHITE);
        valueText.setGravity(Gravity.CENTER);
        valueText.setBackground(DrawableLoader.createRoundRectDrawable(context, 6, "#29ffffff"));
        mainLayout.addView(valueText);

        seekBar = new SeekBar(context);
        LinearLayout.LayoutParams sbLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sbLp.topMargin = dp20;
        sbLp.leftMargin = dp32;
        sbLp.rightMargin = dp32;
        seekBar.setLayoutParams(sbLp);
        // With max 60000 the progress value is the duration in milliseconds. The range label above
        // states the same limit, so change both together.
        seekBar.setMax(60000);
        // setMin exists only from API 26. On older devices the slider can reach 0, which is why
        // onSaveClicked checks the lower bound again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(1000);
        }
        // Start at 1000, the lowest value onSaveClicked accepts.
        seekBar.setProgress(1000);
        int dp6 = DimenUtil.dpToPx(context, 6);
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            seekBar.setMaxHeight(dp6);
        }
        seekBar.setProgressDrawable(DrawableLoader.getInstance(context).loadDrawable(AutoClickResources.SEEK_BAR_BG));
        Drawable thumb = DrawableLoader.getInstance(context).loadScaledDrawable(AutoClickResources.SEEK_THUMB_ICON, dp16, dp16);
        seekBar.setThumb(thumb);
        // An offset of 0 keeps the thumb from being inset over the track ends.
        seekBar.setThumbOffset(0);

        // When the track is not split, it is drawn continuously under the thumb instead of leaving
        // a gap around it.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            seekBar.setSplitTrack(false);
        }
        mainLayout.addView(seekBar);

        mainLayout.addView(createDivider(context, dp20));

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(this.context, 49)));
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        cancelButton = new TextView(context);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelLp.weight = 1;
        cancelButton.setLayoutParams(cancelLp);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setText("取消");
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // One-pixel-wide separator between the two weighted buttons, so each button takes half of
        // what remains.
        View lineColumn = new View(context);
        lineColumn.setLayoutParams(new ViewGroup.LayoutParams(DimenUtil.dpToPx(context, 1), ViewGroup.LayoutParams.MATCH_PARENT));
        lineColumn.setBackgroundColor(Color.parseColor("#323232"));


        saveButton = new TextView(context);
        LinearLayout.LayoutParams saveLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        saveLp.weight = 1;
        saveButton.setLayoutParams(saveLp);
        saveButton.setGravity(Gravity.CENTER);
        saveButton.setText("保存");
        saveButton.setTextColor(Color.parseColor("#FFE591"));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        buttonLayout.addView(cancelButton);
        buttonLayout.addView(lineColumn);
        buttonLayout.addView(saveButton);
        mainLayout.addView(buttonLayout);

        return mainLayout;
    }

    /**
     * Full-width 1dp line. marginTop separates it from the view above; 0 places it flush.
     */
    public final View createDivider(Context context, int marginTop) {
        View divider = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(this.context, 1));
        lp.topMargin = marginTop;
        divider.setLayoutParams(lp);
        divider.setBackgroundColor(Color.parseColor("#323232"));
        return divider;
    }

    public final void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Values under 1000 can only occur where setMin is unavailable. They show a toast and leave
     * the dialog open so the user can adjust.
     */
    public final void onSaveClicked(View v) {
        int current = seekBar.getProgress();
        if (current < 1000) {
            Toast.makeText(context, "长按支持的最小时长为1000", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no callback the value is discarded, but the dialog still closes.
        if (callback != null) {
            callback.onResult(seekBar.getProgress());
        }
        dismiss();
    }

    public final void bindListeners() {
        cancelButton.setOnClickListener(v -> dismiss());
        saveButton.setOnClickListener(this::onSaveClicked);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is read from the bar itself, so the box shows the same value
                // onSaveClicked will use.
                if (valueText != null) {
                    valueText.setText(String.valueOf(seekBar.getProgress()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Window sizing is done here rather than in the constructor, so it runs each time the dialog
     * is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // A transparent window background and zero dim let only the mask drawable from
            // buildContent show. Nothing behind the dialog is darkened.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0);
            WindowManager.LayoutParams lp = window.getAttributes();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // A wider-than-tall display is treated as landscape. The panel is 240dp wide, held
            // against the end edge and moved 16dp inward by lp.x. Otherwise it is a centered 304dp
            // panel.
            if (size.x > size.y) {
                lp.gravity = Gravity.END;
                lp.width = DimenUtil.dpToPx(context, 240);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.x = DimenUtil.dpToPx(context, 16);
            }else {
                lp.gravity = Gravity.CENTER;
                lp.width = DimenUtil.dpToPx(context, 304);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.x = 0;
            }
            window.setAttributes(lp);
        }
    }
}
