/*
 * Builds the real-name reminder panel, a 300dp scrollable card with a title, an info icon, a close
 * icon, explanatory text, an optional minor-age tip, an optional reward block, an action button
 * and a hidden countdown line. State methods rewrite it for each case. startVerify sets
 * pendingVerify and hooks onCountdown into CountdownRegistry; showPendingState switches to "under
 * review" text; showAgeLimit switches to an exit-only prompt and sets verifyFailed; showReward and
 * setContent toggle the optional rows. The flags steer the clicks: the action button either
 * requests verification or ends the game, and the close icon either shrinks to a CountdownBanner
 * or asks for confirmation before exiting.
 */
package app.floatmenu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.dialog.BaseFloatPanel;
import app.ui.dialog.ReminderDialog;

import app.cloud.sync.FloatController;

import app.timer.ActivityStack;
import app.timer.CountdownRegistry;
import app.timer.DensityUtils;
import app.timer.DrawableFactory;
import app.timer.SessionState;

public class RealNameDialog extends FrameLayout {


    /**
     * The shared dialog returned by getInstance. It is replaced only when it is null or its
     * Activity context is finishing or destroyed.
     */
    public static RealNameDialog instance;
    /**
     * Set to true only by startVerify and cleared by showPendingState and showAgeLimit. It decides
     * whether the close icon minimizes the dialog or asks to exit.
     */
    public boolean pendingVerify = false; // 认证状态
    /**
     * Set to true only by showAgeLimit and cleared by startVerify. While it is true, the action
     * button ends the game instead of requesting verification.
     */
    public boolean verifyFailed = false; // 认证失败状态
    /**
     * Set to true when the action button requests verification; read and reset through getGotBm
     * and setGotBm.
     */
    public boolean gotBm = false; // 已跳转认证

    public TextView titleView;
    public TextView contentView;
    public TextView minorTipView;
    public TextView actionButton;
    public TextView countdownView;
    public LinearLayout rewardLayout;
    public TextView rewardText;
    public ImageView closeIcon;
    public ImageView lookIcon;


    public RealNameDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Double-checked lazy creation; the field is not volatile. The first caller's context is kept
     * until that activity is finishing or destroyed; otherwise later contexts are ignored.
     */
    public static RealNameDialog getInstance(Context context) {
        // A non-Activity context never counts as dead, so an instance built from an application
        // context is never rebuilt. An instance built from an Activity is rebuilt with the
        // caller's context once that Activity is finishing or destroyed.
        if (instance == null || isDeadActivity(instance.getContext())) {
            synchronized (RealNameDialog.class) {
                // The same test is repeated under the lock so that two racing callers do not both
                // build a replacement.
                if (instance == null || isDeadActivity(instance.getContext())) {
                    instance = new RealNameDialog(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for any context that is not an Activity, and for an Activity that is neither
     * finishing nor destroyed.
     */
    private static boolean isDeadActivity(Context context) {
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    public final void initViews() {
        ScrollView scrollView = new ScrollView(getContext());
        int iconSize = DensityUtils.dp2px(getContext(), 20);
        // The fixed 300dp width keeps the card the same size on every screen. The ScrollView lets
        // long text scroll when the content is taller than the screen.
        FrameLayout.LayoutParams scrollViewParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollViewParams);

        // 根布局
        LinearLayout rootLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams superParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // 设置圆角背景
        GradientDrawable gdRoot = new GradientDrawable();
        gdRoot.setCornerRadius(DensityUtils.dp2px(getContext(), 8));
        gdRoot.setColor(Color.parseColor("#ffffff"));
        rootLayout.setBackground(gdRoot);
        rootLayout.setLayoutParams(superParams);
        scrollView.addView(rootLayout);

        //标题布局
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(titleLayout);

        //标题
        titleView = new TextView(getContext());
        LinearLayout.LayoutParams titleViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleViewLp.leftMargin = DensityUtils.dp2px(getContext(), 20);
        // The 24dp top margin on the title, together with 28dp on the info icon and 16dp on the
        // close icon, positions the three items vertically inside the title row.
        titleViewLp.topMargin = DensityUtils.dp2px(getContext(), 24);
        titleView.setLayoutParams(titleViewLp);
        titleView.setText("实名提醒");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#000000"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleLayout.addView(titleView);

        // 查看icon
        lookIcon = new ImageView(getContext());
        LinearLayout.LayoutParams lookParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        lookParams.leftMargin = DensityUtils.dp2px(getContext(), 4);
        lookParams.topMargin = DensityUtils.dp2px(getContext(), 28);
        lookIcon.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_auth_look"));
        lookIcon.setLayoutParams(lookParams);
        // A static method reference is used because the info click needs no dialog state; it only
        // asks FloatController for instructions.
        lookIcon.setOnClickListener(RealNameDialog::onLookClicked);
        titleLayout.addView(lookIcon);

        // 占位
        View spaceTextView = new TextView(getContext());
        // A zero width with weight 1 makes this empty view take the remaining row width, which
        // pushes the close icon to the right edge.
        LinearLayout.LayoutParams spaceTextViewLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        spaceTextViewLp.weight = 1;
        spaceTextView.setLayoutParams(spaceTextViewLp);
        titleLayout.addView(spaceTextView);

        // 关闭icon
        closeIcon = new ImageView(getContext());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        closeParams.rightMargin = DensityUtils.dp2px(getContext(), 16);
        closeParams.topMargin = DensityUtils.dp2px(getContext(), 16);
        closeIcon.setLayoutParams(closeParams);
        closeIcon.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_auth_close"));
        closeIcon.setOnClickListener(this::onCloseClicked);
        titleLayout.addView(closeIcon);

        //弹框内容
        contentView = new TextView(getContext());
        LinearLayout.LayoutParams contentViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(contentViewLp);
        contentView.setText("为落实国家防沉迷政策要求，游戏用户需实名认证。如需进入游戏，请提交实名信息。");
        contentView.setPadding(DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 16), DensityUtils.dp2px(getContext(), 20), 0);
        contentView.setTextColor(Color.parseColor("#909090"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rootLayout.addView(contentView);

        // Shown by default with a fixed tip. setContent replaces its text or hides it, and
        // showAgeLimit hides it.
        minorTipView = new TextView(getContext());
        LinearLayout.LayoutParams minorTipViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        minorTipView.setLayoutParams(minorTipViewParams);
        minorTipView.setText("未成年用户：仅在周五、周六、周日和法定节假日每日20时至21时提供1小时游戏服务");
        minorTipView.setPadding(DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 2), DensityUtils.dp2px(getContext(), 20), 0);
        minorTipView.setTextColor(Color.parseColor("#ff9800"));
        minorTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        rootLayout.addView(minorTipView);


        //奖励区域
        rewardLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams rewardLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rewardLayoutParams.topMargin = DensityUtils.dp2px(getContext(), 12);
        rewardLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Hidden until showReward receives a value other than null, empty or "0".
        rewardLayout.setVisibility(View.GONE);
        rewardLayout.setOrientation(LinearLayout.VERTICAL);
        rewardLayout.setLayoutParams(rewardLayoutParams);

        TextView rewardHint = new TextView(getContext());
        LinearLayout.LayoutParams rewardHintParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rewardHintParams.gravity = Gravity.CENTER_HORIZONTAL;
        rewardHint.setLayoutParams(rewardHintParams);
        rewardHint.setText("完成实名认证，领取超值奖励");
        Drawable rewardHintDrawable = DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_reward_hint");
        // The same drawable is placed on both sides so that it frames the hint text symmetrically.
        rewardHint.setCompoundDrawablesWithIntrinsicBounds(rewardHintDrawable, null, rewardHintDrawable, null);
        rewardHint.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 8));
        rewardHint.setTextColor(Color.parseColor("#000000"));
        rewardHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        rewardLayout.addView(rewardHint);

        LinearLayout reawdTextLayout = new LinearLayout(getContext());
        // A 230dp by 48dp light box that holds the reward icon and the amount side by side.
        LinearLayout.LayoutParams reawdTextLayoutLp = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 230), DensityUtils.dp2px(getContext(), 48));
        reawdTextLayoutLp.topMargin = DensityUtils.dp2px(getContext(), 8);
        reawdTextLayout.setLayoutParams(reawdTextLayoutLp);
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(DensityUtils.dp2px(getContext(), 8));
        gd.setColor(Color.parseColor("#F8F9FB"));
        reawdTextLayout.setBackground(gd);
        reawdTextLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        reawdTextLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView rewardIcon = new ImageView(getContext());
        LinearLayout.LayoutParams rewardIconParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 32), DensityUtils.dp2px(getContext(), 32));
        rewardIconParams.gravity = Gravity.CENTER;
        rewardIcon.setLayoutParams(rewardIconParams);
        rewardIcon.setImageDrawable(DrawableFactory.getInstance().loadAssetDrawable("bm_magic_icon_reward"));

        //奖励
        rewardText = new TextView(getContext());
        LinearLayout.LayoutParams rewardTextLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rewardTextLp.gravity = Gravity.CENTER;
        rewardText.setLayoutParams(rewardTextLp);
        // Placeholder amount; showReward overwrites it with "+" followed by the given value.
        rewardText.setText("+100");
        rewardText.setPadding(DensityUtils.dp2px(getContext(), 4), 0, 0, 0);
        rewardText.setTypeface(Typeface.DEFAULT_BOLD);
        rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rewardText.setTextColor(Color.parseColor("#000000"));

        reawdTextLayout.addView(rewardIcon);
        reawdTextLayout.addView(rewardText);

        rewardLayout.addView(reawdTextLayout);
        rootLayout.addView(rewardLayout);

        // 按钮
        actionButton = new TextView(getContext());
        LinearLayout.LayoutParams actionButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 38));
        actionButtonParams.leftMargin = DensityUtils.dp2px(getContext(), 20);
        actionButtonParams.rightMargin = DensityUtils.dp2px(getContext(), 20);
        actionButtonParams.topMargin = DensityUtils.dp2px(getContext(), 10);
        actionButtonParams.bottomMargin = DensityUtils.dp2px(getContext(), 12);
        GradientDrawable gdButton = new GradientDrawable();
        gdButton.setCornerRadius(DensityUtils.dp2px(getContext(), 8));
        gdButton.setColor(Color.parseColor("#0089FF"));
        actionButton.setBackground(gdButton);
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setText("立即认证");
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionButton.setTextColor(Color.parseColor("#ffffff"));
        actionButton.setLayoutParams(actionButtonParams);
        // The action button's behaviour depends on verifyFailed; see onConfirmClicked.
        actionButton.setOnClickListener(this::onConfirmClicked);
        rootLayout.addView(actionButton);

        // 倒计时
        countdownView = new TextView(getContext());
        LinearLayout.LayoutParams countdownViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countdownViewParams.bottomMargin = DensityUtils.dp2px(getContext(), 12);
        countdownView.setText("59s后将退出游戏");
        // Stays hidden until setCountdownVisible("on") is called. showPendingState and
        // showAgeLimit hide it again.
        countdownView.setVisibility(View.GONE);
        countdownView.setGravity(Gravity.CENTER_HORIZONTAL);
        countdownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countdownView.setTextColor(Color.parseColor("#505050"));
        countdownView.setLayoutParams(countdownViewParams);

        rootLayout.addView(countdownView);

        addView(scrollView);
    }

    public static void onLookClicked(View view) {
        FloatController.getInstance().requestInstructions();
    }

    public final void onCloseClicked(View view) {
        // Both branches need a live Activity. If there is none, the method only logs, and the
        // dialog stays visible and unchanged.
        Activity activity = ActivityStack.getInstance().getActivity();
        if (activity == null) {
            Log.w("auth", "activity == null");
            return;
        }
        // While verification is pending, closing does not exit: the dialog is swapped for a
        // floating countdown banner.
        if (pendingVerify) {
            // 小按钮状态
            SessionState.realNameMinimized = true;
            // The floating panel is created with an empty string and shown through show2. The
            // shared banner is then fetched with the panel's context, but getInstance uses that
            // context only when the banner does not exist yet.
            BaseFloatPanel timerButton = new FloatingPanelView(activity, "");
            timerButton.show2();
            CountdownBanner timerTextView = CountdownBanner.getInstance(timerButton.context);
            timerTextView.startCountdown();
            // The dialog is only hidden, not removed, so it keeps its state and can be shown
            // again.
            setVisibility(View.GONE);
            // The listener is notified that the view is now minimized, but only if one is
            // registered.
            if (FloatController.getInstance().getFloatListener() != null)
                FloatController.getInstance().getFloatListener().onMinimizeChanged(true);
        } else {
            // 确认退出游戏
            ReminderDialog reminderDialog = ReminderDialog.createCancelable(activity, 2, false);
            reminderDialog.setTitleText("提示").setCancelText("取消").setMessage("确定")
                    .setContentHtml("关闭后将会退出游戏，确认关闭实名认证退出游戏？").show();
            // The listener is attached after show(). Its button type 3 ends the game, and other
            // buttons leave the dialog as it is.
            reminderDialog.setListener(new ExitDialogListener(this));
        }
    }

    public final void onConfirmClicked(View view) {
        // verifyFailed becomes true only through showAgeLimit. After an age or service-time
        // refusal the button therefore exits, and in every other state it opens verification.
        if (!verifyFailed) {
            FloatController.getInstance().requestGotoAuth();
            gotBm = true;
        } else {
            exitGame();
        }
    }

    public final void exitGame() {
        FloatController.getInstance().finishGame();
    }

    /**
     * Works the same way as CountdownBanner.onCountdown but writes to countdownView. A tick of 12
     * shows "12s后将退出游戏", a tick of -1 ends the game, and a null tick throws when it is unboxed.
     */
    public final void onCountdown(Integer time) {
        if (time == -1) {
            exitGame();
            return;
        }
        if (countdownView != null) countdownView.setText((time + "s后将退出游戏"));
    }

    public void showPendingState(String content) {
        // Clearing pendingVerify means the close icon now asks for exit confirmation instead of
        // minimizing.
        pendingVerify = false;
        // setContent runs before the null guard, so the tip row is updated even if the guard
        // returns.
        setContent(content);
        if (titleView == null || contentView == null) {
            return;
        }
        // countdownView is not null-checked here; it is created in initViews, which the
        // constructor always calls.
        countdownView.setVisibility(View.GONE);
        contentView.setText("抱歉，您的实名处于认证中，暂不支持玩游戏，请等待实名成功后再玩~");
        actionButton.setText("重新认证");
        titleView.setText("防沉迷提示");
    }

    public void setCountdownVisible(String countdownVisible) {
        if (countdownView == null) {
            return;
        }
        // Only the exact, case-sensitive string "on" shows the countdown. null, "ON" or any other
        // value hides it.
        if ("on".equals(countdownVisible)) {
            countdownView.setVisibility(VISIBLE);
        } else {
            countdownView.setVisibility(GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showAgeLimit(int maxAge) {
        // Both flags are set before the null guard, so the button switches to exiting even if the
        // views are missing.
        pendingVerify = false;
        verifyFailed = true;
        if (titleView == null || minorTipView == null || contentView == null) {
            return;
        }
        minorTipView.setVisibility(GONE);
        countdownView.setVisibility(GONE);
        // A positive maxAge means an age restriction. For example, 16 gives "该游戏适合16岁及以上年龄人群…" and
        // hides the info and close icons, so exiting is the only way out. Zero or a negative value
        // means outside the minors' service hours, and both icons stay visible.
        if (maxAge > 0) {
            lookIcon.setVisibility(GONE);
            closeIcon.setVisibility(GONE);
            contentView.setText("该游戏适合" + maxAge + "岁及以上年龄人群，根据适龄要求，您无法体验该游戏。");
            titleView.setText("适龄提示");
        } else {
            contentView.setText("当前不是未成年人游戏服务时间，请在周五、周六、周日和法定节假日每日20时至21时再来哦");
            titleView.setText("非游戏服务时间提示");
        }
        actionButton.setText("退出游戏");
    }

    public void showReward(String number) {
        if (rewardLayout == null) {
            return;
        }
        Log.w("zmk_auth", "number:" + number);
        // null, "" and "0" hide the reward block. Any other string is shown as given, so "50"
        // shows "+50" and "00" shows "+00".
        if (TextUtils.isEmpty(number) || "0".equals(number)) {
            rewardLayout.setVisibility(GONE);
        } else {
            rewardLayout.setVisibility(VISIBLE);
            rewardText.setText("+" + number);
        }
    }

    public void startVerify() {
        // Clearing verifyFailed returns the action button to requesting verification; setting
        // pendingVerify makes the close icon minimize.
        pendingVerify = true;
        verifyFailed = false;
        // This registers through setExtraCallback rather than setCallback, which CountdownBanner
        // uses, so the dialog's countdown line receives ticks through its own registration.
        CountdownRegistry.setExtraCallback(this::onCountdown);
    }

    public void setContent(String content) {
        if (minorTipView != null) {
            // null, the literal text "null" and "" hide the tip. Any other value, including
            // whitespace, is shown as given.
            if (content == null || "null".equals(content) || "".equals(content)) {
                minorTipView.setVisibility(GONE);
            } else {
                minorTipView.setVisibility(VISIBLE);
                minorTipView.setText(content);
            }
        }
    }

    /**
     * Reports whether the action button has sent the user to verification since gotBm was last
     * reset.
     */
    public boolean getGotBm() {
        return gotBm;
    }

    public void setGotBm(boolean gotBm) {
        this.gotBm = gotBm;
    }
}
