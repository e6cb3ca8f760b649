/*
 * Builds a small translucent strip holding a warning icon, a countdown sentence and an underlined
 * link that sends the user to real-name verification. getInstance lazily creates one shared
 * banner. startCountdown registers onCountdown with CountdownRegistry. After that, each tick
 * rewrites the seconds in the sentence, and a tick of -1 ends the game through FloatController.
 * Clicking the link sets goBm and asks FloatController to open verification; getGoBm and setGoBm
 * let other code read and reset that flag.
 */
package app.floatmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cloud.sync.FloatController;

import app.timer.CountdownRegistry;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;

/**
 * 倒计时提示
 */
public class CountdownBanner extends FrameLayout {
    /**
     * Holds the banner built by the first getInstance call. Later calls get that same object, and
     * the context they pass is ignored.
     */
    public static CountdownBanner instance;
    /**
     * Set to true only by onVerifyClicked and cleared only through setGoBm, so it records that the
     * user left for verification from this banner.
     */
    public boolean goBm = false; // 已跳转认证
    /**
     * Kept as a field so onCountdown can rewrite its text on every tick without searching the view
     * tree.
     */
    public TextView countdownText;


    public static CountdownBanner getInstance(Context context) {
        if (instance == null) {
            synchronized (CountdownBanner.class) {
                // Checked again under the lock so that two threads that both saw null before
                // locking do not each build a banner.
                if (instance == null) {
                    instance = new CountdownBanner(context);
                }
            }
        }
        return instance;
    }


    public CountdownBanner(Context context) {
        super(context);
        initViews();
    }


    public final void initViews() {
        // 根布局
        LinearLayout rootLayout = new LinearLayout(getContext());
        // The outer strip is 32dp high and the inner row is 28dp, which leaves room around the
        // content inside the stroked background.
        FrameLayout.LayoutParams rootLayoutLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(getContext(), 32));
        rootLayout.setBackground(DrawableFactory.getInstance().createStrokedDrawable(getContext(), "#a8000000", 8, 2, "#8f999999"));
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setLayoutParams(rootLayoutLp);
        //内容布局
        LinearLayout titleLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams titleLayoutLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(getContext(), 28));
        titleLayoutLp.leftMargin = DensityUtils.dp2px(getContext(), 2);
        titleLayoutLp.rightMargin = DensityUtils.dp2px(getContext(), 2);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setLayoutParams(titleLayoutLp);
        rootLayout.addView(titleLayout);

        ImageView forbiddenIcon = new ImageView(getContext());
        LinearLayout.LayoutParams forbiddenIconParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 15), DensityUtils.dp2px(getContext(), 15));
        // This 28dp left margin on the icon matches the 28dp right padding on the link, so the
        // content sits evenly inside the strip.
        forbiddenIconParams.leftMargin = DensityUtils.dp2px(getContext(), 28);
        forbiddenIcon.setLayoutParams(forbiddenIconParams);
        forbiddenIcon.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_speed_tips"));
        titleLayout.addView(forbiddenIcon);

        //正文内容
        countdownText = new TextView(getContext());
        LinearLayout.LayoutParams countdownTextLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        countdownText.setLayoutParams(countdownTextLp);
        // Placeholder text until the first tick arrives. The sentence ends mid-phrase so that the
        // link text placed after it completes it.
        countdownText.setText("50s后将退出游戏，请");
        countdownText.setGravity(Gravity.CENTER_VERTICAL);
        countdownText.setPadding(DensityUtils.dp2px(getContext(), 2), 0, 0, 0);
        countdownText.setTextColor(Color.parseColor("#D4D4D4"));
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleLayout.addView(countdownText);

        // 立即认证
        TextView verifyTextView = new TextView(getContext());
        LinearLayout.LayoutParams verifyTextViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        verifyTextView.setLayoutParams(verifyTextViewLp);
        verifyTextView.setText("立即实名认证>>");
        verifyTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Adds underline to the existing paint flags, so flags such as anti-aliasing
        // are kept.
        verifyTextView.getPaint().setFlags(verifyTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        verifyTextView.setPadding(0, 0, DensityUtils.dp2px(getContext(), 28), 0);
        verifyTextView.setTextColor(Color.parseColor("#FFFFFF"));
        verifyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        verifyTextView.setOnClickListener(this::onVerifyClicked);
        titleLayout.addView(verifyTextView);


        addView(rootLayout);
    }

    public boolean getGoBm() {
        return goBm;
    }

    public final void onVerifyClicked(View view) {
        // Records that the user has been sent to verification before the request is made, so
        // getGoBm reports it from this point on.
        goBm = true;
        FloatController.getInstance().requestGotoAuth();
    }

    public final void exitGame() {
        FloatController.getInstance().finishGame();
    }

    /**
     * 倒计时回调
     */
    public final void onCountdown(Integer time) {
        // The Integer is unboxed for this comparison, so a null tick would throw a
        // NullPointerException rather than be skipped; -1 is the signal to end the game.
        if (time == -1) {
            exitGame();
            return;
        }
        // Example: a tick of 37 makes the text read "37s后将退出游戏，请", and the link text continues the
        // sentence.
        if (countdownText != null) countdownText.setText(time + "s后将退出游戏，请");
    }


    public void startCountdown() {
        Log.w("zmk", "time--statrCount");
        // Hands onCountdown to CountdownRegistry as its callback. The banner's text only changes
        // once ticks arrive through this registration.
        CountdownRegistry.setCallback(this::onCountdown);
    }

    public void setGoBm(boolean gotBm) {
        this.goBm = gotBm;
    }
}
