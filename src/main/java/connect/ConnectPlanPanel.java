/*
 * Drives the auto-clicker plan list panel. buildPanel wires the list's create, delete, edit,
 * select and back actions to the methods below, which keep AutoClickManager's shared plan map,
 * current plan and pointers in step with a list fetched through SdkConfig's float-window callback.
 * requestConnectList fetches the list, rebuilds the map, caches it and refreshes the view, and
 * saved edits trigger a fresh fetch. Creating, switching and editing are refused while a plan
 * runs.
 */
package connect;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torvenix.connectdevice.bean.AutoClickBean;
import com.torvenix.connectdevice.bean.AutoClickContentBean;
import com.torvenix.connectdevice.bean.AutoClickPlanBean;
import com.torvenix.connectdevice.bean.AutoTelroToBean;

import app.telroto.AutoClickPlanDialog;
import app.pointer.FloatingClickerWindow;

import autoclick.AutoClickManager;

import autoclick2.ActivityStack;
import autoclick2.DimenUtil;
import autoclick2.DialogHelper;
import autoclick2.PrefsUtil;
import autoclick2.SdkConfig;

import app.core.common.lib.callback.ResultCallback;

import app.json.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 连点器方案列表面板，包含方案的增删改查、加载、切换运行。
 */
public class ConnectPlanPanel {

    /**
     * Built by buildPanel; other methods null-check it so they can run before the panel exists.
     */
    public PlanListView planList;
    /**
     * Replaced by each openEditor call; closeEditor and removePlan recycle only the most recent
     * window.
     */
    public FloatingClickerWindow planEditor;

    /**
     * Creates the list view, attaches its callbacks and returns it; the create listener ignores
     * its id argument.
     */
    public RelativeLayout buildPanel(final Context context) {
        planList = new PlanListView(context);
        planList.setOnCreatePlanListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer planId) {
                if (AutoClickManager.getInstance().isRunning()) {
                    Toast.makeText(context, "方案运行中，无法新建方案", Toast.LENGTH_SHORT).show();
                    return;
                }
                createNewPlan(context);
            }
        });
        planList.setOnDeleteListener(new ResultCallback<Long>() {
            @Override
            public void onResult(final Long planId) {
                // With no activity on the stack the delete request is dropped without a dialog, so
                // nothing is removed.
                if (ActivityStack.getInstance().getActivity() != null) {
                    DialogHelper.buildTipDialog(ActivityStack.getInstance().getActivity(),
                            "删除后所有点位参数无法找回，确定删除？",
                            "取消",
                            "确定",
                            (dialog, which) -> {
                                // Only a which value of 3 removes the plan; every other button
                                // leaves it in place.
                                if (which == 3) {
                                    removePlan(context, planId);
                                }
                            },
                            true).show();
                }
            }
        });
        planList.getImageLayout().setOnClickListener(this::onBackButton);
        planList.setmPlanEditListener(plan -> {
            showPlanDialog(context, plan);
        });
        planList.setOnSelectPlanListener(new ResultCallback<AutoClickPlanBean>() {
            @Override
            public void onResult(AutoClickPlanBean plan) {
                if (AutoClickManager.getInstance().isRunning()) {
                    Toast.makeText(context, "方案运行中，无法切换方案", Toast.LENGTH_SHORT).show();
                    return;
                }
                switchPlan(context, plan);
            }
        });
        return planList;
    }

    /**
     * Closes the editor and clears pointers before handing control back to the parent view, if a
     * permission callback is set.
     */
    public final void onBackButton(View v) {
        closeEditor();
        if (SdkConfig.SingletonHolder.getInstance().getPermissionCallback() != null) {
            SdkConfig.SingletonHolder.getInstance().getPermissionCallback().onBackParentView();
        }
    }

    /**
     * Pointers are cleared before the limit check, so even a refused request leaves the screen
     * without pointers.
     */
    public final void createNewPlan(Context context) {
        AutoClickManager.getInstance().clearPointers();
        HashMap<Long, AutoClickPlanBean> planMap = AutoClickManager.getInstance().getPlanMap();
        // The map caps at 20 plans: with 20 already present the call toasts and returns without
        // opening an editor.
        if (planMap.size() >= 20) {
            Toast.makeText(context, "连点器方案个数不能超过20条", Toast.LENGTH_SHORT).show();
            return;
        } else {
            for (Long key : planMap.keySet()) {
                AutoClickPlanBean value = planMap.get(key);
                if (value != null) {
                    value.setChecked(false);
                }
            }
            if (planList != null) {
                planList.refreshList();
            }
        }
        Log.w("dbg_connect", "integer" + context);
        if (SdkConfig.SingletonHolder.getInstance().getPermissionCallback() != null) {
            SdkConfig.SingletonHolder.getInstance().getPermissionCallback().onHideConnectListUI(true);
        }
        openEditor(context, null);
    }

    public void refresh() {
        requestConnectList();
    }

    /**
     * Asks the float-window callback for the plan list; a non-empty reply replaces the map and the
     * cache, and an empty one falls back to the cache.
     */
    public final void requestConnectList() {
        SdkConfig.SingletonHolder.getInstance().getFloatWindowCallback().queryDeviceList(s -> {
            Log.w("dbg_connect", "s ->" + s);
            if (!TextUtils.isEmpty(s)) {
                loadPlansFromJson(s);
                Activity activity = ActivityStack.getInstance().getActivity();
                if (activity != null) {
                    PrefsUtil.putString(activity, "connect_list", s);
                }
                if (planList != null) {
                    planList.refreshList();
                }
                // An exact "[]" reply still empties the map and caches the empty list, then opens
                // a new plan.
                if ("[]".equals(s)) {
                    createNewPlan(activity);
                }
            } else {
                // no response: fall back to the cached list, or start a new plan when there is none
                boolean createPlan = false;
                Activity activity = ActivityStack.getInstance().getActivity();
                // createPlan is set only when an activity exists; with none, the list is refreshed
                // but no new plan is started.
                if (activity != null) {
                    String cache = PrefsUtil.getString2(activity, "connect_list");
                    if (!TextUtils.isEmpty(cache) && !"[]".equals(cache)) {
                        loadPlansFromJson(cache);
                    } else {
                        createPlan = true;
                    }
                }
                if (planList != null) {
                    planList.refreshList();
                }
                if (createPlan) {
                    createNewPlan(activity);
                }
            }
        });
    }

    /**
     * If the removed plan is the manager's current plan, its editor is recycled and pointers
     * cleared first; then the plan leaves the map and a status query is sent for its id.
     */
    public final void removePlan(Context context, long planId) {
        AutoClickPlanBean plan = AutoClickManager.getInstance().getPlan();
        if (plan != null && plan.getId() == planId) {
            if (planEditor != null) {
                planEditor.recycle();
            }
            AutoClickManager.getInstance().clearPointers();
        }
        AutoClickManager.getInstance().removePlan(planId);
        loadPlanDetail(planId);
    }

    public final void loadPlanDetail(long planId) {
        SdkConfig.SingletonHolder.getInstance().getFloatWindowCallback().queryDeviceStatus(planId, new Logger(this));
    }

    /**
     * Rebuilds the shared map from a JSON array of entries with an id and a planContent string,
     * reparsing that content for name, loop settings and pointers; "[]" just empties the map.
     */
    public final void loadPlansFromJson(String json) {
        List<AutoClickBean> planList = JsonUtils.fromJsonType(json, new TypeToken<List<AutoClickBean>>() {
        }.getType());
        HashMap<Long, AutoClickPlanBean> planMap = AutoClickManager.getInstance().getPlanMap();
        if (planMap != null) {
            planMap.clear();
        }
        // The map is cleared before this check, so a null or empty parse still leaves an empty
        // map.
        if (planList != null && planList.size() > 0) {
            if (planMap == null) {
                return;
            }
            for (AutoClickBean dBean : planList) {
                if (dBean != null) {
                    AutoClickContentBean bean = JsonUtils.fromJson(dBean.getPlanContent(), AutoClickContentBean.class);
                    AutoClickPlanBean model = new AutoClickPlanBean();
                    model.setJsonRemark(dBean.getPlanContent());
                    model.setId(dBean.getId());
                    model.setPlanName(bean.getPlanName());
                    model.setLoopNum(bean.getLoopNum());
                    model.setLoopInterval(bean.getLoopInterval());
                    AutoClickPlanBean plan = AutoClickManager.getInstance().getPlan();
                    // Keeps the check mark on the entry whose id matches the manager's current
                    // plan, so the selection survives a reload.
                    if (plan != null && model.getId() == plan.getId()) {
                        model.setChecked(true);
                    }
                    List<AutoTelroToBean> pointerList = bean.getPointerList();
                    if (pointerList != null) {
                        for (AutoTelroToBean po : pointerList) {
                            AutoClickManager.getInstance().addPointerView(model, po);
                        }
                    }
                    planMap.put(dBean.getId(), model);
                }
            }
        }
    }

    /**
     * Restores a plan from its stored JSON: all pointers are cleared and rebuilt from the content,
     * while name, interval and loop count are overwritten with the stored values.
     */
    public final void switchPlan(Context context, AutoClickPlanBean plan) {
        if (plan == null) {
            return;
        }
        AutoClickManager.getInstance().clearPointers();
        plan.removeAllPointer();
        AutoClickContentBean bean = JsonUtils.fromJson(plan.getJsonRemark(), AutoClickContentBean.class);
        boolean hasUpdate = false;
        // The name is only compared when the plan already has one; an empty name is left empty
        // even if the content holds one.
        if (!TextUtils.isEmpty(plan.getPlanName())) {
            if (!plan.getPlanName().equals(bean.getPlanName())) {
                plan.setPlanName(bean.getPlanName());
                hasUpdate = true;
            }
        }
        if (plan.getLoopInterval() != bean.getLoopInterval()) {
            plan.setLoopInterval(bean.getLoopInterval());
            hasUpdate = true;
        }
        // The plan is written back to the map when any of the three fields changed; a differing
        // loop count alone is enough.
        if (plan.getLoopNum() != bean.getLoopNum()) {
            plan.setLoopNum(bean.getLoopNum());
            AutoClickManager.getInstance().getPlanMap().put(plan.getId(), plan);
        } else {
            if (hasUpdate) {
                AutoClickManager.getInstance().getPlanMap().put(plan.getId(), plan);
            }
        }
        List<AutoTelroToBean> list = bean.getPointerList();
        if (list != null) {
            for (AutoTelroToBean p : list) {
                AutoClickManager.getInstance().addPointerView(plan, p);
            }
        }
        HashMap<Long, AutoClickPlanBean> planMap = AutoClickManager.getInstance().getPlanMap();
        // Every plan, the switched one included, is unchecked before the list refresh and the
        // editor opens.
        for (Long key : planMap.keySet()) {
            AutoClickPlanBean value = planMap.get(key);
            if (value != null) {
                value.setChecked(false);
            }
        }
        if (planList != null) {
            planList.refreshList();
        }
        openEditor(context, plan);
    }

    /**
     * Does nothing without an activity on the stack; otherwise a new window for the given plan, or
     * null for a new one, replaces planEditor.
     */
    public final void openEditor(Context context, AutoClickPlanBean plan) {
        if (ActivityStack.getInstance().getActivity() != null) {
            Activity activity = ActivityStack.getInstance().getActivity();
            planEditor = new FloatingClickerWindow(activity, plan);
            // Cancelling removes whatever plan the manager holds as current at that moment, not
            // necessarily the plan the window was opened with.
            planEditor.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AutoClickPlanBean plan = AutoClickManager.getInstance().getPlan();
                    if (plan != null) {
                        removePlan(context, plan.getId());
                    }
                }
            });
            planEditor.show();
        }
    }

    public final void closeEditor() {
        if (planEditor != null) {
            planEditor.recycle();
        }
        AutoClickManager.getInstance().clearPointers();
    }


    /**
     * Sets the chosen plan as current before showing its settings dialog, and hides the list UI
     * while it is up; saving goes to uploadPlan and cancelling to hideConnectListUi, both of which
     * show it again.
     */
    public final void showPlanDialog(Context context, AutoClickPlanBean plan) {
        Activity activity = ActivityStack.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        if (AutoClickManager.getInstance().isRunning()) {
            return;
        }
        AutoClickManager.getInstance().setPlan(plan);
        AutoClickPlanDialog mCustomDialog = new AutoClickPlanDialog(activity, plan);
        mCustomDialog.hideCloseButton();
        mCustomDialog.resultCallback = resultCode -> uploadPlan(plan, activity, context, resultCode);
        mCustomDialog.cancelListener = ConnectPlanPanel::hideConnectListUi;
        SdkConfig.SingletonHolder.getInstance().getPermissionCallback().onHideConnectListUI(true);
        mCustomDialog.show();
    }

    /**
     * Uploads only when the dialog returned "0" and a float-window callback exists; the list UI is
     * shown again for every result code.
     */
    public final void uploadPlan(AutoClickPlanBean plan, Activity activity, Context context, String resultCode) {
        if ("0".equals(resultCode)) {
            if (SdkConfig.SingletonHolder.getInstance().getFloatWindowCallback() != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("planName", plan.getPlanName());
                // Starts from the stored content so fields not edited here are kept, then
                // overwrites name, interval and loop count with the plan's current values.
                AutoClickContentBean contentBean = JsonUtils.fromJson(plan.getJsonRemark(), AutoClickContentBean.class);
                contentBean.setPlanName(plan.getPlanName());
                contentBean.setLoopInterval(plan.getLoopInterval());
                contentBean.setLoopNum(plan.getLoopNum());
                params.put("planContent", JsonUtils.toJson(contentBean));
                params.put("resolutionWidth", String.valueOf(DimenUtil.getScreenWidth(activity)));
                params.put("resolutionHeight", String.valueOf(DimenUtil.getScreenHeight(activity)));
                SdkConfig.SingletonHolder.getInstance().getFloatWindowCallback().queryDeviceByName(plan.getId(), new JSONObject(params).toString(), result -> {
                    // An empty reply counts as failure; a non-empty one triggers a fresh list
                    // fetch so the map reflects the saved plan.
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(context.getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        requestConnectList();
                    }
                });
            }
        }
        SdkConfig.SingletonHolder.getInstance().getPermissionCallback().onHideConnectListUI(false);
    }


    public static void hideConnectListUi(View v) {
        SdkConfig.SingletonHolder.getInstance().getPermissionCallback().onHideConnectListUI(false);
    }


    public final void onConnectListChanged(String result) {
        requestConnectList();
    }
}
