/*
 * Floats a control panel over the app through WindowManager and wires its buttons to the shared
 * AutoClickManager singleton, which holds the current plan, the pointer windows and the screen
 * measurements. The constructor sets up the layout params and pushes screen and inset values into
 * the manager. It then registers a StepListener that resets the panel when a run reports state 2,
 * and installs click handlers for start/stop, hide pointers, help, settings, add pointer, save,
 * save-as and close. show() adds the panel and then shows the plan's pointer windows, or opens the
 * pointer type chooser if there are none. Closing either stores the plan after a name prompt or
 * discards it; recycle() then removes the panel, nulls the window fields and unregisters the
 * listener.
 */
package app.pointer;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.torvenix.connectdevice.bean.AutoClickPlanBean;
import com.torvenix.connectdevice.bean.AutoTelroToBean;

import autoclick.AutoClickManager;

import autoclick2.ActivityStack;
import autoclick2.AutoClickResources;
import autoclick2.DialogHelper;
import autoclick2.DimenUtil;
import autoclick2.DrawableLoader;
import autoclick2.SdkConfig;
import autoclick2.ViewAttacher;

import connect.DialogHandle;
import connect.DialogLifecycleBinder;

import app.telroto.ActionSelectDialog;
import com.syvimex.script.dialog.ScriptWebViewDialog;
import app.telroto.AutoClickPlanDialog;
import app.telroto.LongPressDurationDialog;
import app.telroto.TipDialog;

import app.core.common.lib.callback.ResultCallback;
import app.connect.callback.StepListener;

import java.util.List;

/**
 * Implements DialogHandle through the overridden cancel, isShowing and recycle. The Activity
 * constructor hands this object to a DialogLifecycleBinder, which show() registers and cancel()
 * unregisters.
 */
public class FloatingClickerWindow implements DialogHandle {

    /**
     * Set true only after addView succeeds, and reset in cancel's finally block. show() checks it
     * so that a second call only relayouts the panel instead of adding the view twice.
     */
    private boolean showing;
    private FloatingPanelView panelView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    /**
     * Created only by the Activity constructor. With the Context constructor it stays null, so
     * register and unregister are skipped.
     */
    private DialogLifecycleBinder windowListener;
    /**
     * Never null once the constructor has run, because a null argument is replaced by a new bean.
     * This is the reference handed to AutoClickManager.setPlan, and the save and close handlers
     * read it directly.
     */
    private AutoClickPlanBean plan;

    /**
     * Added to the manager's listeners in the constructor and removed in recycle(); recycle() also
     * nulls it, so a second recycle() does not try to remove it again.
     */
    private StepListener stateCallback;
    /**
     * Invoked only after the user confirms deletion from the settings dialog's close button. It
     * stays null unless setCancelListener is called.
     */
    private android.view.View.OnClickListener cancelListener;

    /**
     * Delegates all setup to the Context constructor first, then creates the binder so that show()
     * can register it.
     */
    public FloatingClickerWindow(Activity activity, AutoClickPlanBean plan) {
        this((Context) activity, plan);
        this.windowListener = new DialogLifecycleBinder(activity, this);
    }

    /**
     * Besides building the window, this constructor changes global state: it sets the plan, the
     * screen metrics and the dirty flag on AutoClickManager and adds a listener there, so every
     * instance needs recycle() to detach that listener again.
     */
    public FloatingClickerWindow(Context context, AutoClickPlanBean plan) {
        this.context = context;
        panelView = FloatingPanelView.create(context);

        this.plan = plan;
        windowManager = (WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.packageName = context.getPackageName();
        // With both flags set, touches outside the panel's bounds go to the windows behind it, and
        // the panel never takes key focus from the app.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE//是否可以触摸窗口以外
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        if (context instanceof Activity) {
            // The bit test is true only when the FLAG_FULLSCREEN bit is set in the host window's
            // flags; any other bits set alongside it do not change the result.
            boolean isFullscreen = (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (isFullscreen) {
                // Mirrors a fullscreen host, so the panel is also laid out against the full screen
                // rather than below the status bar.
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            }
        }

        // With START|TOP gravity, x and y are offsets from the top-left corner. x stays 0 and y is
        // 16dp, so the panel starts at the left edge, 16dp from the top.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.y = DimenUtil.dp(this.context, 16);

        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getSize fills the point with the default display's width and height. These are the
        // values sent to the manager as screen width and height, and the log line prints them next
        // to the DimenUtil measurements for comparison.
        defaultDisplay.getSize(point);

        Log.w("autoclick", "width = " + point.x + " , height = " + point.y+" ," + DimenUtil.getScreenWidth(this.context) + " , " +DimenUtil.getScreenHeight(this.context));
        if (this.plan == null) {
            // A fresh bean replaces a missing plan, so the handlers below can call plan methods
            // without their own null checks.
            this.plan = new AutoClickPlanBean();
        }
        Log.i("autoclick", "setCurrentPlan = " + this.plan.getId() + ", " + this.plan.getPlanName());
        AutoClickManager.SingletonHolder.getInstance().setPlan(this.plan);
        AutoClickManager.SingletonHolder.getInstance().setScreenWidth(point.x);
        AutoClickManager.SingletonHolder.getInstance().setScreenHeight(point.y);
        this.stateCallback = new StepListener() {
            @Override
            public void onModeChanged(int state) {
                Log.i("autoclick", "onStateChanged called = " + state);

                // state 2: the auto click run has finished
                if (state == 2) {
                    // The reset is posted to the UI thread because it changes views. With a
                    // non-Activity context it is skipped, so the panel keeps showing the running
                    // state.
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After recycle() the panel is null, so a late finish event does
                                // nothing.
                                if (panelView == null) {
                                    return;
                                }
                                panelView.setAutoClickStart(false);
                                // Passing false restores the hidden buttons and calls
                                // AutoClickManager.stop().
                                updateControls(panelView.isAutoClickStart());
                            }
                        });
                    }
                }

            }
        };

        AutoClickManager.SingletonHolder.getInstance().addListener(stateCallback);

        int leftOffset = DimenUtil.getLeftInset(context);
        AutoClickManager.SingletonHolder.getInstance().setLeftOffset(leftOffset);

        // The close handler prompts for an already stored plan only when isDirty() is true.
        // Clearing the flag here means only changes made while this panel is open trigger that
        // prompt.
        AutoClickManager.SingletonHolder.getInstance().setDirty(false);
        // These measurements come from the top Activity in ActivityStack; when there is none, all
        // of these setters are skipped for this window.
        if (ActivityStack.getInstance().getActivity() != null) {
            Activity act = ActivityStack.getInstance().getActivity();
            View content = act.getWindow().getDecorView().findViewById(android.R.id.content);
            // getY of the content view is its top offset inside the decor view; this float is
            // passed to setScale unchanged.
            float y = content.getY();
            AutoClickManager.SingletonHolder.getInstance().setScale(y);
            int tHeight = DimenUtil.getTitleBarHeight(act.getWindow());
            AutoClickManager.SingletonHolder.getInstance().setTitleBarHeight(tHeight);

            int height = DimenUtil.getNavigationBarHeight(act);
            // The navigation bar height is handed to setCurrentLoop as is.
            AutoClickManager.SingletonHolder.getInstance().setCurrentLoop(height);

            int contentTop = DimenUtil.getContentTop(act);
            AutoClickManager.SingletonHolder.getInstance().setTopOffset(contentTop);

            int statusH = DimenUtil.getStatusBarHeight(act);
            // The status bar height is handed to setSelectedIndex as is.
            AutoClickManager.SingletonHolder.getInstance().setSelectedIndex(statusH);
        }

        // The whole panel is attached once here; each listener setter below then attaches its own
        // button view through attachPanelView.
        new ViewAttacher().attachPanel(panelView, getWindowManager(), getLayoutParams(), null);
        setSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoClickPlanBean current = FloatingClickerWindow.this.plan;
                // A plan with a null or empty pointer list gets a toast instead of the save area,
                // so save and save-as are only reachable once at least one pointer exists.
                if (current == null || current.getPointerBeanList() == null || current.getPointerBeanList().size() == 0) {
                    Toast.makeText(context, "请先添加至少一个点位", Toast.LENGTH_SHORT).show();
                    return;
                }
                toggleSaveExpand();
            }
        });
        // The panel starts with pointers visible; the hide toggle below flips both flags together.
        panelView.setTelroToHide(false);
        panelView.setPointerHideView(false);
        setStartStopListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelView == null) {
                    return;
                }
                // Flips the running flag first, so updateControls receives the new state: true
                // starts the manager thread, false stops it.
                panelView.setAutoClickStart(!panelView.isAutoClickStart());

                updateControls(panelView.isAutoClickStart());
                hideConnectList(context);

            }
        });
        setHidePointerListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelView == null) {
                    return;
                }
                // Toggles the hide flag and mirrors it on the pointer-hide view.
                panelView.setTelroToHide(!panelView.isTelroToHide());
                panelView.setPointerHideView(panelView.isTelroToHide());
                // This reads the plan back from the manager rather than from this window's field.
                // Pointers are shown when hiding is now off and cancelled when it is on.
                AutoClickPlanBean plan = AutoClickManager.SingletonHolder.getInstance().getPlan();
                if (!panelView.isTelroToHide()) {
                    AutoClickManager.SingletonHolder.getInstance().showPointers(plan);
                } else {
                    AutoClickManager.SingletonHolder.getInstance().cancelPointers(plan);
                }
            }
        });

        setHelpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.getInstance().getActivity() != null) {

                    // The help page address comes from the SdkConfig callback's textFor(0).
                    // TextUtils.isEmpty covers both null and "", and either one falls back to the
                    // built-in page.
                    String iframe_url = SdkConfig.SingletonHolder.getInstance().getStateCallback().textFor(0);
                    if (TextUtils.isEmpty(iframe_url)) {
                        iframe_url = "https://h5.clicker-help.example/h5/sdk-node/clicker/introduce";
                    }
                    ScriptWebViewDialog dialog = new ScriptWebViewDialog(ActivityStack.getInstance().getActivity(), "连点器介绍", iframe_url);
                    dialog.show();
                }
            }
        });

        setSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.getInstance().getActivity() != null) {
                    AutoClickPlanDialog dialog = new AutoClickPlanDialog(ActivityStack.getInstance().getActivity(), FloatingClickerWindow.this.plan);
                    // The settings dialog's result is only logged here.
                    dialog.resultCallback = new ResultCallback<String>() {
                        @Override
                        public void onResult(String s) {
                            Log.i("autoclick", "save plan: " + s);
                        }
                    };
                    dialog.closeListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ActivityStack.getInstance().getActivity() != null) {
                                // Only action 3 dismisses the settings dialog and runs
                                // cancelListener; any other action leaves both untouched.
                                DialogHelper.buildTipDialog(ActivityStack.getInstance().getActivity(), "删除后所有点位参数无法找回，确定删除？", "取消", "确定", (tipDialog, action) -> {
                                    if (action == 3) {
                                        dialog.dismiss();
                                        if (cancelListener != null) {
                                            // The clicked view passed on to cancelListener is the
                                            // settings dialog's close button, not a panel view.
                                            cancelListener.onClick(v);
                                        }
                                    }
                                },true).show();
                            }

                        }
                    };
                    dialog.show();

                    // The connect list is hidden after the dialog is shown; hideConnectList
                    // returns early only for a null context.
                    hideConnectList(context);
                }
            }
        });
        setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoClickPlanBean current = FloatingClickerWindow.this.plan;
                // With no pointers there is nothing to keep, so the panel is recycled and all
                // pointers are cleared without a prompt.
                if (current == null || current.getPointerBeanList() == null || current.getPointerBeanList().size() == 0) {
                    recycle();
                    AutoClickManager.SingletonHolder.getInstance().clearPointers();
                    return;
                }
                // The prompt hint is the plan's own name when it has one, otherwise the manager's
                // default name.
                String default_name = AutoClickManager.SingletonHolder.getInstance().defaultPlanName();
                if (!TextUtils.isEmpty(FloatingClickerWindow.this.plan.getPlanName())) {
                    default_name = FloatingClickerWindow.this.plan.getPlanName();
                }

                // Three outcomes follow. A plan the manager does not know by id always gets the
                // save prompt. A known plan gets the prompt only if isDirty(). A known, clean plan
                // closes at once. For example, a plan saved earlier and left unchanged closes
                // without a dialog.
                if (AutoClickManager.SingletonHolder.getInstance().getPlanById(FloatingClickerWindow.this.plan.getId()) == null) {
                    // Copied into an effectively final local so the lambda below can capture it.
                    String finalDefault_name = default_name;
                    TipDialog tipDialog = TipDialog.create(FloatingClickerWindow.this.context, 8, false)
                            .setTitleText("方案保存").setCancelText("取消").setConfirmText("确定").setInputHint(default_name);
                    tipDialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // Every branch below calls dismiss itself. A failed save is the only path that
                    // leaves the prompt open, so the user can retry.
                    tipDialog.setKeepOpen(true);
                    tipDialog.setListener((dialog, action) -> {
                        if (action == 3) {
                            String inputText = dialog.getInputText();
                            if (FloatingClickerWindow.this.plan != null) {
                                if (!TextUtils.isEmpty(inputText)) {
                                    FloatingClickerWindow.this.plan.setPlanName(inputText);
                                } else {
                                    FloatingClickerWindow.this.plan.setPlanName(finalDefault_name);
                                }
                                // The order matters: the plan is saved while the context is still
                                // set, and only then does recycle() null the context and remove
                                // the panel. A false return keeps everything in place.
                                if (persistPlan(FloatingClickerWindow.this.plan, false)) {
                                    recycle();
                                    AutoClickManager.SingletonHolder.getInstance().clearPointers();
                                    tipDialog.dismiss();
                                }
                            }

                        } else {
                            // Any action other than 3 discards the plan. The panel is recycled and
                            // the pointers cleared without saving.
                            recycle();
                            AutoClickManager.SingletonHolder.getInstance().clearPointers();
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();

                } else if (AutoClickManager.SingletonHolder.getInstance().getPlanById(FloatingClickerWindow.this.plan.getId()) != null && AutoClickManager.SingletonHolder.getInstance().isDirty()) {
                    TipDialog tipDialog = TipDialog.create(FloatingClickerWindow.this.context, 8, false)
                            .setTitleText("方案保存").setCancelText("取消").setConfirmText("确定").setInputHint(FloatingClickerWindow.this.plan.getPlanName());
                    tipDialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tipDialog.setKeepOpen(true);
                    String finalDefault_name1 = default_name;
                    // Same flow as the unsaved case. The name falls back first to the current plan
                    // name and then to the default name.
                    tipDialog.setListener((dialog, action) -> {
                        if (action == 3) {
                            String inputText = dialog.getInputText();
                            if (FloatingClickerWindow.this.plan != null) {
                                if (!TextUtils.isEmpty(inputText)) {
                                    FloatingClickerWindow.this.plan.setPlanName(inputText);
                                } else if (!TextUtils.isEmpty(FloatingClickerWindow.this.plan.getPlanName())) {
                                    FloatingClickerWindow.this.plan.setPlanName(FloatingClickerWindow.this.plan.getPlanName());
                                } else {
                                    FloatingClickerWindow.this.plan.setPlanName(finalDefault_name1);
                                }
                                if (persistPlan(FloatingClickerWindow.this.plan, false)) {
                                    recycle();
                                    AutoClickManager.SingletonHolder.getInstance().clearPointers();
                                    tipDialog.dismiss();
                                }
                            }

                        } else {
                            recycle();
                            AutoClickManager.SingletonHolder.getInstance().clearPointers();
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                } else {
                    recycle();
                    AutoClickManager.SingletonHolder.getInstance().clearPointers();
                }
            }
        });
        setAddPointerListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pointer type chooser only opens when ActivityStack has a top Activity.
                showPointerTypeDialog();

                hideConnectList(context);
            }
        });

        setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save never stores a nameless plan: an empty name is replaced by the manager's
                // default name before persisting.
                if (TextUtils.isEmpty(FloatingClickerWindow.this.plan.getPlanName())) {
                    FloatingClickerWindow.this.plan.setPlanName(AutoClickManager.SingletonHolder.getInstance().defaultPlanName());
                }
                if (persistPlan(FloatingClickerWindow.this.plan, false)) {
                    // The save area is collapsed only when the save succeeds, so a failure leaves
                    // the save and save-as options visible.
                    toggleSaveExpand();
                }

            }
        });
        setSaveAsListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save area is collapsed before the prompt opens, so it stays collapsed
                // whatever the prompt's outcome.
                toggleSaveExpand();

                String default_name = AutoClickManager.SingletonHolder.getInstance().defaultPlanName();
                if (!TextUtils.isEmpty(FloatingClickerWindow.this.plan.getPlanName())) {
                    default_name = FloatingClickerWindow.this.plan.getPlanName();
                }
                String finalDefault_name = default_name;
                TipDialog tipDialog = TipDialog.create(FloatingClickerWindow.this.context, 6, false)
                        .setTitleText("方案名称").setCancelText("取消").setConfirmText("确定").setInputHint(default_name);
                // This prompt type shows no content text, only the title and the name input.
                tipDialog.getContentView().setVisibility(View.GONE);
                tipDialog.setKeepOpen(true);
                tipDialog.setListener((dialog, action) -> {
                    if (action == 3) {
                        String inputText = dialog.getInputText();
                        if (FloatingClickerWindow.this.plan != null) {
                            if (!TextUtils.isEmpty(inputText)) {
                                FloatingClickerWindow.this.plan.setPlanName(inputText);
                            } else {
                                FloatingClickerWindow.this.plan.setPlanName(finalDefault_name);
                            }
                            // Save-as passes true as after_close, and the panel stays open
                            // afterwards; only the prompt is dismissed, and only on success.
                            if (persistPlan(FloatingClickerWindow.this.plan, true)) {
                                tipDialog.dismiss();
                            }
                        }

                    } else {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            }
        });


    }


    /**
     * Tells the SDK's permission callback to hide the connect list (true); cancel() sends false to
     * undo this.
     */
    private void hideConnectList(Context context) {
        if (context == null) {
            return;
        }
        if (SdkConfig.SingletonHolder.getInstance().getPermissionCallback() != null) {
            SdkConfig.SingletonHolder.getInstance().getPermissionCallback().onHideConnectListUI(true);
        }
    }

    /**
     * Every button setter follows the same pattern. It returns when the panel or the button view
     * is missing. It attaches the button even if the listener is null, and only replaces the click
     * listener when a non-null listener is given.
     */
    public void setSaveListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View save = panelView.getSaveLayout();
        if (save != null) {
            attachPanelView(save);

            if (listener != null) {
                save.setOnClickListener(listener);
            }
        }

    }

    public void setAddPointerListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View add = panelView.getAddPointerLayout();
        if (add != null) {
            attachPanelView(add);

            if (listener != null) {
                add.setOnClickListener(listener);
            }

        }

    }

    public void setSettingListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View setting = panelView.getSettingLayout();
        if (setting != null) {
            attachPanelView(setting);
            if (listener != null) {
                setting.setOnClickListener(listener);
            }

        }

    }

    public void setCloseListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View close = panelView.getIvCloseContainer();
        if (close != null) {
            attachPanelView(close);
            if (listener != null) {
                close.setOnClickListener(listener);
            }

        }

    }

    public void setStartStopListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View startStop = panelView.getIvStartOrStop();
        if (startStop != null) {
            attachPanelView(startStop);

            if (listener != null) {
                startStop.setOnClickListener(listener);
            }

        }

    }

    public void setHelpListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View help = panelView.getHelpLayout();
        if (help != null) {
            attachPanelView(help);
            if (listener != null) {
                help.setOnClickListener(listener);
            }

        }

    }

    public void setHidePointerListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View hidePointer = panelView.getHidePointerLayout();
        if (hidePointer != null) {
            attachPanelView(hidePointer);
            if (listener != null) {
                hidePointer.setOnClickListener(listener);
            }

        }
    }

    /**
     * Only stores the listener; it fires from the settings dialog's delete confirmation.
     */
    public void setCancelListener(android.view.View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Unlike the other setters, this one and setSaveClickListener do not call attachPanelView for
     * their view.
     */
    public void setSaveAsListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View saveAs = panelView.getTvSaveAs();
        if (saveAs == null) {
            return;
        }
        if (listener != null) {
            saveAs.setOnClickListener(listener);
        }
    }

    public void setSaveClickListener(android.view.View.OnClickListener listener) {
        if (panelView == null) {
            return;
        }
        View save = panelView.getTvSave();
        if (save == null) {
            return;
        }
        if (listener != null) {
            save.setOnClickListener(listener);
        }
    }

    /**
     * A new ViewAttacher is created on each call. Nothing happens after recycle() because the
     * panel is then null.
     */
    private void attachPanelView(View view) {
        if (panelView == null) {
            return;
        }
        new ViewAttacher().attachView(view, panelView, getWindowManager(), getLayoutParams(), null);

    }

    public void show() {
        // A second show() while visible only reapplies the layout params and does not re-show the
        // pointers.
        if (showing) {
            update();
            return;
        }
        if (context instanceof Activity) {
            // A finishing or destroyed host Activity gets no window at all, and the pointer
            // windows are not shown either.
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            // A panel that still has a parent is removed first, because adding a view that is
            // already attached would fail.
            if (panelView.getParent() != null) {
                windowManager.removeViewImmediate(panelView);
            }
            windowManager.addView(panelView, layoutParams);

            showing = true;
            if (windowListener != null) {
                windowListener.register();
            }

        } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        // The pointer list comes from this window's plan, not from the manager. It is shown even
        // if addView above failed.
        List<AutoTelroToWindow> pointerViewList = plan.getPointerViewList();
        if (pointerViewList == null || pointerViewList.size() == 0) {
            showPointerTypeDialog();
        } else {
            for (int i = 0; i < pointerViewList.size(); i++) {

                AutoTelroToWindow pointerWindow = pointerViewList.get(i);
                // Names are 1-based. All but the last pointer lose focus, so with three pointers
                // they read "1", "2", "3" and only "3" stays focused.
                int j = i + 1;
                pointerWindow.setPointerName(String.valueOf(j));
                if (i != pointerViewList.size() - 1) {
                    pointerViewList.get(i).setFocused(false);
                }
                pointerWindow.show();
            }
        }
    }

    public void update() {
        // Relayout of a panel that is not in the window manager is skipped.
        if (!isShowing()) {
            return;
        }
        windowManager.updateViewLayout(panelView, layoutParams);
    }


    private boolean persistPlan(AutoClickPlanBean saved, boolean after_close) {
        // The boolean result decides whether the callers dismiss their prompts or recycle the
        // panel.
        return AutoClickManager.SingletonHolder.getInstance().savePlanChecked(context, saved, after_close);
    }

    private void toggleSaveExpand() {
        if (panelView == null) {
            return;
        }
        // Flips the expandable save area between VISIBLE and GONE; a view that is INVISIBLE
        // becomes VISIBLE.
        View saveExpand = panelView.getSaveExpandLayout();
        if (saveExpand != null) {
            if (saveExpand.getVisibility() == View.VISIBLE) {
                saveExpand.setVisibility(View.GONE);
            } else {
                saveExpand.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void cancel() {
        if (!showing) {
            return;
        }
        // The binder is unregistered before the view is removed. The connect list UI is only
        // restored (false) if the removal did not throw.
        try {
            if (windowListener != null) {
                windowListener.unregister();
            }

            windowManager.removeViewImmediate(panelView);

            if (SdkConfig.SingletonHolder.getInstance().getPermissionCallback() != null) {
                SdkConfig.SingletonHolder.getInstance().getPermissionCallback().onHideConnectListUI(false);
            }
        } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            // The flag is cleared in finally, so even a failed removal lets the next show() add
            // the view again.
            showing = false;
        }


    }

    @Override
    public boolean isShowing() {
        return this.showing;
    }

    public View getRootView() {
        return panelView;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    @Override
    public void recycle() {
        // The panel is removed from the window manager before its references are dropped;
        // afterwards, the setters and the state callback's UI task return early on the null panel.
        if (isShowing()) {
            cancel();
        }
        this.context = null;
        this.panelView = null;
        this.windowManager = null;
        this.layoutParams = null;
        this.windowListener = null;
        if (stateCallback != null) {
            AutoClickManager.SingletonHolder.getInstance().removeListener(stateCallback);
            stateCallback = null;
        }
    }


    private void showPointerTypeDialog() {
        if (ActivityStack.getInstance().getActivity() != null) {
            Activity act = ActivityStack.getInstance().getActivity();
            // -1 from the chooser means nothing is added. Type 2 first asks for a press duration
            // and adds the pointer only when that dialog returns it. Any other type is added
            // immediately.
            ActionSelectDialog selectDialog = new ActionSelectDialog(act, value -> {
                if (value != -1) {
                    AutoTelroToBean bean = new AutoTelroToBean();
                    bean.setType(value);
                    if (value == 2) {
                        //长按时间设置
                        new LongPressDurationDialog(act, result -> {
                            bean.setClickTime(result);
                            addPointer(bean);
                        }).show();
                    } else {
                        addPointer(bean);
                    }
                }


            });
            selectDialog.show();
        }
    }

    private void addPointer(AutoTelroToBean bean) {
        if (ActivityStack.getInstance().getActivity() != null) {
            Activity activity = ActivityStack.getInstance().getActivity();
            AutoTelroToWindow pointerWindow = new AutoTelroToWindow(activity, bean);

            List<AutoTelroToWindow> pointerViewList = AutoClickManager.SingletonHolder.getInstance().getPointerViewList();
            // The new pointer is numbered from the manager's list before it is attached. With two
            // pointers already present it becomes "3", and those two lose focus.
            int i = 1;
            if (pointerViewList != null && pointerViewList.size() > 0) {
                i = pointerViewList.size() + 1;
                for (AutoTelroToWindow pointer : pointerViewList) {
                    pointer.setFocused(false);
                }
            }

            pointerWindow.setPointerName(String.valueOf(i));

            pointerWindow.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Popups of all pointers are dismissed before this pointer's settings popup
                    // opens, so at most one popup from this list is open at a time.
                    List<AutoTelroToWindow> pointerViewList = AutoClickManager.SingletonHolder.getInstance().getPointerViewList();
                    if (pointerViewList != null && pointerViewList.size() > 0) {
                        for (AutoTelroToWindow pointer : pointerViewList) {
                            pointer.dismissPopup();
                        }
                    }

                    pointerWindow.showSettingPopup(activity, v);
                }
            });

            pointerWindow.show();
            // The pointer is shown before it is handed to the manager, so the size read above does
            // not yet include it.
            AutoClickManager.SingletonHolder.getInstance().attachPointer(pointerWindow);
        }
    }

    private void updateControls(boolean isRunning) {
        if (panelView == null) {
            return;
        }
        // The start/stop icon changes with the running state, and the other controls are hidden
        // while a run is active.
        ImageView startStop = panelView.getIvStartOrStop();

        View add = panelView.getAddPointerLayout();
        View setting = panelView.getSettingLayout();
        View close = panelView.getSaveLayout();
        View closeCont = panelView.getSaveExpandLayout();
        // The save layout, save expand area and close container are all changed together below, so
        // the plan cannot be edited, saved or closed mid-run.
        View close2 = panelView.getIvCloseContainer();
        if (isRunning) {

            if (startStop != null) {
                startStop.setImageDrawable(DrawableLoader.getInstance(this.context).loadDrawable(AutoClickResources.FLOAT_STOP_ICON));
            }

            if (add != null) {
                add.setVisibility(View.GONE);
            }
            if (setting != null) {
                setting.setVisibility(View.GONE);
            }
            if (close != null) {
                close.setVisibility(View.GONE);
            }
            if (closeCont != null) {
                closeCont.setVisibility(View.GONE);
            }
            if (close2 != null) {
                close2.setVisibility(View.GONE);
            }
            if (panelView.getHelpLayout() != null) {
                panelView.getHelpLayout().setVisibility(View.GONE);
            }
            // The manager thread starts only after the controls are hidden.
            AutoClickManager.SingletonHolder.getInstance().startThread();
        } else {
            if (startStop != null) {
                startStop.setImageDrawable(DrawableLoader.getInstance(this.context).loadDrawable(AutoClickResources.FLOAT_START_ICON));
            }


            if (add != null) {
                add.setVisibility(View.VISIBLE);
            }
            if (setting != null) {
                setting.setVisibility(View.VISIBLE);
            }
            // The save expand area is not made visible again, so after a run it only reopens
            // through the save button's toggle.
            if (close != null) {
                close.setVisibility(View.VISIBLE);
            }
            if (close2 != null) {
                close2.setVisibility(View.VISIBLE);
            }
            if (panelView.getHelpLayout() != null) {
                panelView.getHelpLayout().setVisibility(View.VISIBLE);
            }
            // Stopping also runs when a run reports state 2 on its own, through the state
            // callback.
            AutoClickManager.SingletonHolder.getInstance().stop();
        }
    }
}
