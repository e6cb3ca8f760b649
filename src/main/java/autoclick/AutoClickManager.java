package autoclick;

import android.view.View;

import com.torvenix.connectdevice.bean.AutoClickPlanBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.pointer.AutoTelroToWindow;

/**
 * The auto-clicker's shared state: the plans, the plan being edited with its pointer windows, the
 * line layers drawn between slide pointers, and whether the plan has unsaved changes or runs.
 */
public class AutoClickManager {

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
    private AutoClickPlanBean plan;
    private boolean dirty;
    private boolean running;

    public HashMap<Long, AutoClickPlanBean> getPlanMap() {
        return planMap;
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

    /** The pointer windows of the plan being edited, or null when there is none. */
    public List<AutoTelroToWindow> getPointerViewList() {
        return plan == null ? null : plan.getPointerViewList();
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
}
