package autoclick;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.torvenix.connectdevice.bean.AutoClickContentBean;
import com.torvenix.connectdevice.bean.AutoClickPlanBean;
import com.torvenix.connectdevice.bean.AutoTelroToBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.connect.callback.FloatWindowCallback;
import app.connect.callback.StepListener;
import app.json.JsonUtils;
import app.pointer.AutoTelroToWindow;
import autoclick2.ActivityStack;
import autoclick2.DimenUtil;
import autoclick2.SdkConfig;

/**
 * The auto-clicker's shared state and its run: the plans, the plan being edited with its pointer
 * windows, the line layers drawn between slide pointers, whether the plan has unsaved changes, and
 * the thread that plays the plan's pointers on the game's window.
 */
public class AutoClickManager {

    /** Pointer types: a tap, a long press (clickTime ms), a slide from the pointer to its end point. */
    public static final int TYPE_CLICK = 1;
    public static final int TYPE_LONG_PRESS = 2;
    public static final int TYPE_SLIDE = 3;

    /**
     * Holder-class idiom: the JVM builds the instance on first use of getInstance.
     */
    public static class SingletonHolder {
        public static final AutoClickManager instance = new AutoClickManager();

        public static AutoClickManager getInstance() {
            return instance;
        }
    }

    public static AutoClickManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /** Line layers added over the game's decor view, shared by every pointer window. */
    public final List<View> pointerLayers = new ArrayList<>();

    private final HashMap<Long, AutoClickPlanBean> planMap = new HashMap<>();
    private final List<StepListener> listeners = new ArrayList<>();
    private AutoClickPlanBean plan;
    private boolean dirty;
    private volatile boolean running;
    private volatile Thread runThread;

    private int screenWidth;
    private int screenHeight;
    private int leftOffset;
    private float scale;
    private int titleBarHeight;
    private int navigationBarHeight;
    private int topOffset;
    private int statusBarHeight;

    public HashMap<Long, AutoClickPlanBean> getPlanMap() {
        return planMap;
    }

    public AutoClickPlanBean getPlanById(long id) {
        return planMap.get(id);
    }

    public void removePlan(long id) {
        planMap.remove(id);
    }

    public AutoClickPlanBean getPlan() {
        return plan;
    }

    public void setPlan(AutoClickPlanBean plan) {
        this.plan = plan;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void addListener(StepListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StepListener listener) {
        listeners.remove(listener);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    /** The content view's y on the window. */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTitleBarHeight(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
    }

    /** The navigation bar's height (the window's caller names it so). */
    public void setCurrentLoop(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /** The status bar's height (the window's caller names it so). */
    public void setSelectedIndex(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    /** The pointer windows of the plan being edited, or null when there is none. */
    public List<AutoTelroToWindow> getPointerViewList() {
        return plan == null ? null : plan.getPointerViewList();
    }

    /** A pointer window the user placed joins the plan being edited. */
    public void attachPointer(AutoTelroToWindow window) {
        if (window == null || plan == null) {
            return;
        }
        plan.getPointerViewList().add(window);
        plan.getPointerBeanList().add(window.getOrCreateBean());
        dirty = true;
    }

    /** A stored pointer joins the plan, with its window made (not shown) over the top activity. */
    public void addPointerView(AutoClickPlanBean target, AutoTelroToBean bean) {
        if (target == null || bean == null) {
            return;
        }
        target.getPointerBeanList().add(bean);
        Activity activity = ActivityStack.getInstance().getActivity();
        if (activity != null) {
            AutoTelroToWindow window = new AutoTelroToWindow(activity, bean);
            window.setPointerName(String.valueOf(target.getPointerViewList().size() + 1));
            target.getPointerViewList().add(window);
        }
    }

    /** Takes a pointer off the plan being edited; the ones after it are numbered again. */
    public void removePointer(AutoTelroToWindow window) {
        if (window == null || plan == null) {
            return;
        }
        window.recycle();
        List<AutoTelroToWindow> windows = plan.getPointerViewList();
        windows.remove(window);
        plan.getPointerBeanList().remove(window.getOrCreateBean());
        for (int i = 0; i < windows.size(); i++) {
            windows.get(i).setPointerName(String.valueOf(i + 1));
        }
        dirty = true;
    }

    public void showPointers(AutoClickPlanBean target) {
        if (target == null) {
            return;
        }
        for (AutoTelroToWindow window : target.getPointerViewList()) {
            window.show();
        }
    }

    public void cancelPointers(AutoClickPlanBean target) {
        if (target == null) {
            return;
        }
        for (AutoTelroToWindow window : target.getPointerViewList()) {
            window.cancel();
        }
    }

    /** Takes every pointer of the plan being edited off the screen and out of the plan. */
    public void clearPointers() {
        if (plan != null) {
            plan.removeAllPointer();
        }
    }

    /** "方案N", the first N not taken by a plan. */
    public String defaultPlanName() {
        int n = planMap.size() + 1;
        while (hasDuplicateName("方案" + n, true)) {
            n++;
        }
        return "方案" + n;
    }

    /** Whether another plan has the name; the plan being edited counts only when includeCurrent. */
    public boolean hasDuplicateName(String name, boolean includeCurrent) {
        for (AutoClickPlanBean value : planMap.values()) {
            if (value == null || (!includeCurrent && plan != null && value.getId() == plan.getId())) {
                continue;
            }
            if (name != null && name.equals(value.getPlanName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the plan (name, loops, pointers) to the host to keep; saveAs sends it as a new plan.
     * False when it has no name, another plan has its name, or no host takes it.
     */
    public boolean savePlanChecked(Context context, AutoClickPlanBean saved, boolean saveAs) {
        if (saved == null || TextUtils.isEmpty(saved.getPlanName())) {
            return false;
        }
        if (hasDuplicateName(saved.getPlanName(), saveAs)) {
            if (context != null) {
                Toast.makeText(context, "已存在同名方案", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        FloatWindowCallback callback = SdkConfig.SingletonHolder.getInstance().getFloatWindowCallback();
        if (callback == null) {
            return false;
        }
        AutoClickContentBean content = new AutoClickContentBean();
        content.setPlanName(saved.getPlanName());
        content.setLoopNum(saved.getLoopNum());
        content.setLoopInterval(saved.getLoopInterval());
        content.setPointerList(new ArrayList<>(saved.getPointerBeanList()));
        String planContent = JsonUtils.toJson(content);
        saved.setJsonRemark(planContent);
        HashMap<String, String> params = new HashMap<>();
        params.put("planName", saved.getPlanName());
        params.put("planContent", planContent);
        if (context != null) {
            params.put("resolutionWidth", String.valueOf(DimenUtil.getScreenWidth(context)));
            params.put("resolutionHeight", String.valueOf(DimenUtil.getScreenHeight(context)));
        }
        long id = saveAs ? 0 : saved.getId();
        callback.queryDeviceByName(id, new JSONObject(params).toString(), result -> {
            if (context != null) {
                Toast.makeText(context.getApplicationContext(), TextUtils.isEmpty(result) ? "保存失败" : "保存成功",
                        Toast.LENGTH_SHORT).show();
            }
        });
        if (!saveAs) {
            planMap.put(saved.getId(), saved);
        }
        dirty = false;
        return true;
    }

    /**
     * Plays the plan being edited on the top activity: its pointers in order, the plan's loop count
     * times (0: until stopped), loopInterval ms apart; listeners hear MODE_TWO when it ends.
     */
    public void startThread() {
        if (running || plan == null) {
            return;
        }
        final AutoClickPlanBean current = plan;
        final List<AutoTelroToBean> pointers = new ArrayList<>(current.getPointerBeanList());
        running = true;
        runThread = new Thread(() -> {
            int loops = current.getLoopNum();
            int interval = Math.max(current.getLoopInterval(), 0);
            for (int loop = 0; isCurrentRun() && (loops <= 0 || loop < loops); loop++) {
                for (AutoTelroToBean pointer : pointers) {
                    if (!isCurrentRun()) {
                        break;
                    }
                    play(pointer);
                    sleep(interval);
                }
            }
            Thread owner = runThread;
            if (owner != null && owner != Thread.currentThread()) {
                return;
            }
            if (owner != null) {
                running = false;
            }
            for (StepListener listener : new ArrayList<>(listeners)) {
                listener.onModeChanged(StepListener.MODE_TWO);
            }
        });
        runThread.start();
    }

    public void stop() {
        running = false;
        if (runThread != null) {
            runThread.interrupt();
            runThread = null;
        }
    }

    /** Whether the calling thread is the run now playing. */
    private boolean isCurrentRun() {
        return running && runThread == Thread.currentThread();
    }

    private void play(AutoTelroToBean pointer) {
        long down = SystemClock.uptimeMillis();
        float x = pointer.getPointerX();
        float y = pointer.getPointerY();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        if (pointer.getType() == TYPE_LONG_PRESS) {
            sleep(pointer.getClickTime());
        } else if (pointer.getType() == TYPE_SLIDE) {
            float endX = pointer.getSlideEndPointerX();
            float endY = pointer.getSlideEndPointerY();
            for (int step = 1; step <= 10 && isCurrentRun(); step++) {
                sleep(20);
                x = pointer.getPointerX() + (endX - pointer.getPointerX()) * step / 10f;
                y = pointer.getPointerY() + (endY - pointer.getPointerY()) * step / 10f;
                touch(down, MotionEvent.ACTION_MOVE, x, y);
            }
        }
        touch(down, MotionEvent.ACTION_UP, x, y);
    }

    /** The game runs in this process: the event goes to the top activity's window on its thread. */
    private void touch(long downTime, int action, float x, float y) {
        Activity activity = ActivityStack.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.runOnUiThread(() -> {
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        });
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }
}
