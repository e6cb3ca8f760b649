/*
 * Runs a floating toolbar window and, alongside it, the anti-addiction panels driven by server
 * auth results. The constructor may open a panel right away from the static SessionState flags. It
 * then registers applyAuthBean as the FloatController auth listener and onLayoutChange on the
 * EventCenter bus. applyAuthBean picks a panel action from the bean's frameType; for frame type 0
 * it runs a SecondsCountdown whose callback, onCountdown, builds the countdown panel when it
 * reports -1. The countdownPanel field is created lazily and shared across these paths, and the
 * toolbar width follows its expanded state and a landscape flag that stays set once set.
 */
package app.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.torvenix.virutalbox_floating.bean.AuthBean;

import app.cloud.sync.FloatController;
import app.script.ScriptListener;
import app.timer.ActivityStack;
import app.timer.CountdownRegistry;
import app.timer.DensityUtils;
import app.timer.EventCenter;
import app.timer.SecondsCountdown;
import app.timer.SessionState;
import app.ui.dialog.FloatingBall;

/**
 * 悬浮工具栏，同时处理防沉迷认证的弹窗与倒计时
 */
public class AuthFloatWindow extends FloatingBall {
    /**
     * Built only when SessionState.usePanelView is set at construction; afterwards it is only
     * recycled, never recreated here.
     */
    public FloatingPanelView popupWindow;
    /**
     * Created lazily by whichever auth path first needs it; null means no countdown panel exists
     * yet.
     */
    public Companion countdownPanel;
    /**
     * Toolbar width used in landscape, derived from 350 by DensityUtils.dpToPx; zero until the
     * constructor sets it.
     */
    public int maxWidth = 0;

    public AuthFloatWindow(Context context, String str) {
        super(context, str);
        Log.w(FloatController.TAG, "FloatConstans.AUTH_SHOW:" + SessionState.authShow);
        maxWidth = DensityUtils.dpToPx(context, 350);
        // At most one of the two panels is built, and only when SessionState already asks for the
        // auth panel.
        if (SessionState.authShow) {
            if (SessionState.usePanelView) {
                popupWindow = new FloatingPanelView(context, str);
                popupWindow.show2();
            } else {
                countdownPanel = new Companion(context, str);
                countdownPanel.show2();
            }
        }
        // Runs after the panel setup; from here on each auth result reaching FloatController is
        // handled by applyAuthBean.
        initFloatTool();
        // The bus hands over the toolbar view, its expanded state, a flag and a length, matching
        // the onLayoutChange parameters.
        EventCenter.Bus.getInstance().subscribe(this::onLayoutChange);
    }

    /**
     * Shows the window, then the controller's loading indicator if one is pending; the cast
     * requires context to be an Activity whenever that flag is set.
     */
    @Override
    public void show2() {
        super.show2();
        if (FloatController.getInstance().hanhuaLoading) {
            FloatController.getInstance().showLoading((Activity) context);
        }
    }

    public final void initFloatTool() {
        Log.w("BmFloatTool", "初始化");
        FloatController.getInstance().setAuthListener(this::applyAuthBean);
    }

    public void registerListener(ScriptListener scriptListener) {
        FloatController.getInstance().setScriptListener(scriptListener);
    }

    /**
     * Callback of the SecondsCountdown started for frame type 0; it acts only when the count is -1
     * and ignores every other value. It stops that countdown, makes sure a countdown panel exists,
     * optionally starts the registry countdown, then fills the panel from the same bean that
     * started the popup timer.
     */
    public final void onCountdown(AuthBean bean, Integer num) {
        if (num.intValue() == -1) {
            Log.w("lxy", "lxy____start" + countdownPanel);
            SecondsCountdown.cancel();
            if (countdownPanel == null) {
                // Prefers the top activity from ActivityStack, falls back to this window's
                // context, and returns without showing anything when both are null.
                Activity activity = ActivityStack.getInstance().getActivity();
                Log.w("lxy", "lxy____start:::" + activity);
                if (activity != null) {
                    countdownPanel = new Companion(activity, "");
                } else if (getContext() == null) {
                    Log.w("lxy", "lxy____start*****");
                    return;
                } else {
                    countdownPanel = new Companion(getContext(), "");
                }
                countdownPanel.show2();
            }
            // Comparing against the literal first means a null countdownSwitch simply counts as
            // off.
            if ("on".equals(bean.countdownSwitch)) {
                Log.w("lxy", "count:::::------" + bean.countdown);
                // This start passes false, whereas the restart in applyAuthBean's frame type 0
                // passes true.
                CountdownRegistry.startCountdown(bean.countdown, false);
                this.countdownPanel.getView().showCountdown();
            }
            Companion countdownPanel = this.countdownPanel;
            String str = bean.countdownSwitch;
            // The switch, count and content are pushed whether or not the countdown started;
            // bmdCount becomes text by string concatenation, so a count of 3 becomes "3".
            countdownPanel.getView().setCountdownSwitch(str);
            this.countdownPanel.getView().setBmdCount("" + bean.bmdCount);
            this.countdownPanel.getView().setContent(bean.content);
        }
    }

    /**
     * Applies a server auth result. Null is ignored. Without anti-addiction, both flags are
     * cleared, all countdowns cancelled and both panels recycled; countdownPanel is cleared so a
     * later popup creates and shows a new panel, and popupWindow keeps its reference.
     */
    public final void applyAuthBean(AuthBean authBean) {
        AuthBean authBean2 = authBean;
        if (authBean2 == null) {
            return;
        }
        Log.w(FloatController.TAG, "bean:" + authBean2);
        if (!authBean2.isNeedAntiAddiction) {
            SessionState.authShow = false;
            SessionState.usePanelView = false;
            System.out.println("lxy____authentication****9");
            CountdownRegistry.cancelAll();
            Companion countdownPanel = this.countdownPanel;
            if (countdownPanel != null) {
                countdownPanel.recycle();
                this.countdownPanel = null;
            }
            FloatingPanelView popupWindow = this.popupWindow;
            if (popupWindow != null) {
                popupWindow.recycle();
            }
        } else {
            // Frame types 1 to 3 cancel all registry countdowns before touching the panel; any
            // other value does nothing.
            switch (authBean2.frameType) {
                case 0:
                    // With no registry timer yet, a popup countdown of popupTime starts and its
                    // callback is set right after, capturing this bean so onCountdown fills the
                    // panel from it.
                    if (CountdownRegistry.getCountDownTimer() == null) {
                        System.out.println("lxy____authentication。。。7_popupTime:" + authBean2.popupTime);
                        SecondsCountdown.startCountdown(authBean2.popupTime);
                        SecondsCountdown.callback = time -> onCountdown(authBean2, time);
                        return;
                    }
                    // A timer already exists, so the popup countdown is skipped and the registry
                    // countdown restarts with the bean's countdown value.
                    Log.w("lxy", "CountDownTimerAddr1111:" + CountdownRegistry.countDownTimer.toString());
                    System.out.println("lxy____authentication。。。8_count" + authBean2.countdown);
                    CountdownRegistry.startCountdown(authBean2.countdown, true);
                    return;
                case 1:
                    CountdownRegistry.cancelAll();
                    // Same lazy creation as in onCountdown: top activity, else this context, else
                    // return without a panel.
                    if (this.countdownPanel == null) {
                        Activity activity = ActivityStack.getInstance().getActivity();
                        if (activity != null) {
                            this.countdownPanel = new Companion(activity, "");
                        } else if (getContext() == null) {
                            Log.w("lxy", "lxy____start%%%%");
                            return;
                        } else {
                            this.countdownPanel = new Companion(getContext(), "");
                        }
                        this.countdownPanel.show2();
                    }
                    // Frame type 1 always passes 0, while frame type 3 passes the bean's
                    // gameAgeAppropriate.
                    this.countdownPanel.getView().setAgeAppropriate(0);
                    return;
                case 2:
                    CountdownRegistry.cancelAll();
                    // An existing panel gets its content before being shown again; a new one is
                    // shown first and filled afterwards.
                    if (this.countdownPanel != null) {
                        this.countdownPanel.getView().setPopupContent(authBean2.content);
                        this.countdownPanel.show2();
                        return;
                    }
                    Activity activity2 = ActivityStack.getInstance().getActivity();
                    if (activity2 != null) {
                        this.countdownPanel = new Companion(activity2, "");
                    } else if (getContext() == null) {
                        Log.w("lxy", "lxy____start&&&&&");
                        return;
                    } else {
                        this.countdownPanel = new Companion(getContext(), "");
                    }
                    this.countdownPanel.show2();
                    this.countdownPanel.getView().setPopupContent(authBean2.content);
                    return;
                case 3:
                    CountdownRegistry.cancelAll();
                    if (this.countdownPanel == null) {
                        Activity activity3 = ActivityStack.getInstance().getActivity();
                        if (activity3 != null) {
                            this.countdownPanel = new Companion(activity3, "");
                        } else if (getContext() == null) {
                            Log.w("lxy", "lxy____start%%%%");
                            return;
                        } else {
                            this.countdownPanel = new Companion(getContext(), "");
                        }
                        this.countdownPanel.show2();
                    }
                    this.countdownPanel.getView().setAgeAppropriate(authBean2.gameAgeAppropriate);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Sets the toolbar window width from bus events and applies it at once. Flag 1 takes length as
     * the width; otherwise an expanded toolbar gets maxWidth in landscape or -1 (MATCH_PARENT) in
     * portrait, and a collapsed one gets -2 (WRAP_CONTENT). For example, a 2400 by 1080 decor view
     * marks landscape, so later expansions keep using maxWidth even after the screen turns back to
     * portrait.
     */
    public final void onLayoutChange(FloatToolbarView floatToolbar, Boolean expanded, int flag, int length) {
        if (flag == 1) {
            getLayoutParams().width = length;
        } else if (expanded) {
            Activity activity = ActivityStack.getInstance().getActivity();
            // 一旦检测到横屏就保持该状态
            if (!(activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null)
                    && activity.getWindow().getDecorView().getWidth() > activity.getWindow().getDecorView().getHeight()) {
                landscape = true;
            }
            if (landscape) {
                getLayoutParams().width = maxWidth;
            } else {
                getLayoutParams().width = -1;
            }
        } else {
            getLayoutParams().width = -2;
        }
        // The toolbar passed in must already be attached through this window manager for the
        // update to apply.
        getWindowManager().updateViewLayout(floatToolbar, getLayoutParams());
    }

    /**
     * Forwards to the toolbar instance bound to this context and tag.
     */
    public void setVisible(boolean visible) {
        FloatToolbarView instanceWithPackage = FloatToolbarView.getInstanceWithPackage(context, tag);
        instanceWithPackage.setSpeedVisible(visible);
    }


    /**
     * Returns top-start gravity in every case, and while the toolbar is expanded also re-applies
     * the same width rule as onLayoutChange to this window's layout params.
     */
    @Override
    public int computeGravity(WindowManager.LayoutParams params) {
        if (FloatToolbarView.getInstanceWithPackage(context, tag).isExpanded()) {
            if (landscape) {
                getLayoutParams().width = maxWidth;
            } else {
                getLayoutParams().width = -1;
            }
        }
        return Gravity.TOP | Gravity.START;
    }

    @Override
    public boolean shouldOffsetY() {
        return true;
    }

    /**
     * Reports blocked exactly while the toolbar is expanded.
     */
    @Override
    public boolean isBlocked() {
        return FloatToolbarView.getInstanceWithPackage(context, tag).isExpanded();
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    /**
     * Ball and float views both come from the same toolbar instance: the ball is its logo view,
     * the float view the toolbar itself.
     */
    @Override
    public View createBallView(Context context) {
        return FloatToolbarView.getInstanceWithPackage(context, tag).getIvLogoView();
    }

    /**
     * Unlike the branch of applyAuthBean for beans without anti-addiction, this leaves both panel
     * fields set after recycling them.
     */
    @Override
    public void recycle() {
        super.recycle();
        if (countdownPanel != null) {
            countdownPanel.recycle();
        }
        if (popupWindow != null) {
            popupWindow.recycle();
        }
    }

    @Override
    public View createFloatView(Context context) {
        return FloatToolbarView.getInstanceWithPackage(context, tag);
    }
}
