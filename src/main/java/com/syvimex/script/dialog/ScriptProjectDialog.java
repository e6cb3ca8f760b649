package com.syvimex.script.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvimex.script.adapter.ScriptActionAdapter;
import com.syvimex.script.bean.ScriptProjectAliasBean;
import com.syvimex.script.bean.ScriptProjectBean;
import com.syvimex.script.bean.ScriptRecordBean;
import com.syvimex.script.utils.ActivityScriptManager;
import com.syvimex.script.utils.AssetsUtils;
import com.syvimex.script.utils.DataPreferencesUtil;
import com.syvimex.script.utils.DeepCopyUtil;
import com.syvimex.script.utils.DensityUtil;
import com.syvimex.script.utils.ScriptRecordMsgUtils;

import app.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Floating dialog that lists the recorded actions of one script plan. It lets each action be
 * edited or deleted, and opens a settings dialog for the plan's name, repeat count and interval.
 */
public class ScriptProjectDialog extends Dialog {

    private ImageView backIv;
    private TextView titleTv;
    private TextView settingIv;

    private ScriptProjectSettingDialog settingDialog;

    /**
     * Position handed in through setData. It is only passed back through ProjectListener so the
     * caller can find its own entry.
     */
    private int index;

    private TextView cancelTv;
    private TextView saveTv;

    private ScriptActionAdapter mAdapter;

    private ScriptProjectBean scriptProjectBean;

    private ProjectListener listener;

    public ScriptProjectDialog(Context context) {
        super(context);
        View view = AssetsUtils.getLayout("script_dialog_project");
        // If the layout is missing, no views or listeners are set up. Any later call that touches
        // a view field will then fail with a NullPointerException.
        if (view == null) return;
        initView(view);
        setContentView(view);
        initListener();
    }

    /**
     * Must run after initView, because it dereferences mAdapter, the buttons and settingDialog.
     */
    private void initListener() {
        mAdapter.setListener(new ScriptActionAdapter.ActionItemListener() {
            @Override
            public void delete(ScriptRecordBean item, int position) {
                List<ScriptRecordBean> dataList = mAdapter.getDataList();
                dataList.remove(position);
                mAdapter.setDataList(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void edit(ScriptRecordBean item, int position) {
                // This dialog is hidden, not dismissed, so the edit dialogs can bring it back with
                // show() on cancel or after a successful save.
                final Activity activity = ActivityScriptManager.getInstance().getActivity();
                if (activity != null) ScriptProjectDialog.this.hide();
                switch (item.scriptRecordType) {
                    case SWIPE:
                    case CLICK:
                        // With no current activity the edit dialog is never created, and this
                        // dialog stays visible.
                        if (activity != null) {
                            final ScriptActionEditDialog dialog = new ScriptActionEditDialog(activity, item.scriptRecordType, item.scriptActionBean,position);
                            dialog.setListener(new ScriptActionEditDialog.ActionEditListener() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                    show();
                                }

                                @Override
                                public void save(int position, ScriptRecordBean item) {
                                    final List<ScriptRecordBean> dataList = new ArrayList<>(mAdapter.getDataList());
                                    dataList.remove(position);
                                    dataList.add(position, item);
                                    // The edited list is put in the bean only while the request
                                    // body is built. The bean and the adapter keep the old
                                    // records until the server reports success.
                                    final List<ScriptRecordBean> oldList = scriptProjectBean.recordList;
                                    scriptProjectBean.recordList = dataList;
                                    Map<String,String> map = new HashMap<>();
                                    map.put("id", String.valueOf(scriptProjectBean.id));
                                    map.put("url", DataPreferencesUtil.getProjectUrl(getContext(),scriptProjectBean.id));
                                    map.put("planName",scriptProjectBean.projectName);
                                    map.put("planContent",JsonUtils.toJson(scriptProjectBean));
                                    scriptProjectBean.recordList = oldList;
                                    // The keys are filled crosswise: the server's
                                    // "resolutionHeight" gets w and "resolutionWidth" gets h. Keep
                                    // this pairing unless the receiving side changes too.
                                    map.put("resolutionHeight",String.valueOf(scriptProjectBean.w));
                                    map.put("resolutionWidth",String.valueOf(scriptProjectBean.h));
                                    // The first argument, 0, is passed unchanged to addScriptPlan.
                                    // Any non-empty response counts as success, and only then is
                                    // the plan stored locally and the edit dialog closed.
                                    ScriptRecordMsgUtils.getInstance().getHttpListener().addScriptPlan(0, JsonUtils.toJson(map), event -> {
                                        if (!TextUtils.isEmpty(event)) {
                                            scriptProjectBean.recordList = dataList;
                                            DataPreferencesUtil.updateProject(getContext(), scriptProjectBean);
                                            mAdapter.setDataList(dataList);
                                            mAdapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                            show();
                                        } else {
                                            Activity activity = ActivityScriptManager.getInstance().getActivity();
                                            if (activity != null) {
                                                Toast.makeText(activity, "方案更新失败！", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            });
                            dialog.show();
                        }
                        break;
                    case NUMBER:
                    case TEXT:
                        // The property editor gets a deep copy of the list, so edits made inside
                        // it do not touch the adapter data until save hands back a record.
                        List<ScriptRecordBean> copyData = DeepCopyUtil.deepCopy(mAdapter.getDataList());
                        if (activity != null) {
                            final ScriptPropertyEditDialog editDialog = new ScriptPropertyEditDialog(activity, copyData, item.scriptRecordType, item.scriptMatchBean, position);
                            editDialog.setAliasBean(new ScriptProjectAliasBean(scriptProjectBean.id, scriptProjectBean.projectName));
                            editDialog.setListener(new ScriptPropertyEditDialog.PropertyEditListener() {
                                @Override
                                public void cancel() {
                                    show();
                                }

                                @Override
                                public void save(int index, ScriptRecordBean item) {
                                    final List<ScriptRecordBean> dataList = new ArrayList<>(mAdapter.getDataList());
                                    dataList.remove(index);
                                    dataList.add(index, item);
                                    final List<ScriptRecordBean> oldList = scriptProjectBean.recordList;
                                    scriptProjectBean.recordList = dataList;
                                    Map<String,String> map = new HashMap<>();
                                    map.put("id", String.valueOf(scriptProjectBean.id));
                                    map.put("url", DataPreferencesUtil.getProjectUrl(getContext(),scriptProjectBean.id));
                                    map.put("planName",scriptProjectBean.projectName);
                                    map.put("planContent",JsonUtils.toJson(scriptProjectBean));
                                    scriptProjectBean.recordList = oldList;
                                    map.put("resolutionHeight",String.valueOf(scriptProjectBean.w));
                                    map.put("resolutionWidth",String.valueOf(scriptProjectBean.h));
                                    ScriptRecordMsgUtils.getInstance().getHttpListener().addScriptPlan(0, JsonUtils.toJson(map), event -> {
                                        if (!TextUtils.isEmpty(event)) {
                                            scriptProjectBean.recordList = dataList;
                                            DataPreferencesUtil.updateProject(getContext(), scriptProjectBean);
                                            mAdapter.setDataList(dataList);
                                            mAdapter.notifyDataSetChanged();
                                            editDialog.dismiss();
                                            show();
                                        } else {
                                            Activity activity = ActivityScriptManager.getInstance().getActivity();
                                            if (activity != null) {
                                                Toast.makeText(activity, "方案更新失败！", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            });
                            editDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Back and cancel both report the current bean to the listener and close this dialog.
        backIv.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel(index, scriptProjectBean);
            }
            dismiss();
        });
        settingIv.setOnClickListener(v -> {
            // The settings dialog reads and writes scriptProjectBean directly, so changes to name,
            // count and interval are already in the bean before the server replies.
            if (settingDialog != null) {
                hide();
                settingDialog.setData(scriptProjectBean,false);
                settingDialog.show();
            }
        });
        // Save does not dismiss the dialog. Closing it after a save is left to the listener.
        saveTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.save(index, scriptProjectBean);
            }
        });
        cancelTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel(index, scriptProjectBean);
            }
            dismiss();
        });
        // settingDialog is null when no activity existed at construction time, and no listener
        // is set then.
        if (settingDialog != null) settingDialog.setListener(new ScriptProjectSettingDialog.ProjectSettingListener() {
            @Override
            public void cancel() {
                show();
            }

            @Override
            public void save(ScriptProjectBean bean) {
                Map<String,String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.id));
                map.put("url", DataPreferencesUtil.getProjectUrl(getContext(),bean.id));
                map.put("planName",bean.projectName);
                map.put("planContent",JsonUtils.toJson(bean));
                map.put("resolutionHeight",String.valueOf(bean.w));
                map.put("resolutionWidth",String.valueOf(bean.h));
                ScriptRecordMsgUtils.getInstance().getHttpListener().addScriptPlan(0, JsonUtils.toJson(map), event -> {
                    if (!TextUtils.isEmpty(event)) {
                        settingDialog.dismiss();
                        scriptProjectBean.projectName = bean.projectName;
                        scriptProjectBean.count = bean.count;
                        scriptProjectBean.interval = bean.interval;
                        titleTv.setText(bean.projectName);
                        DataPreferencesUtil.updateProject(getContext(), bean);
                        show();
                    } else {
                        // Unlike the edit paths, the failure toast here uses the dialog's own
                        // context, and the settings dialog stays open.
                        Toast.makeText(getContext(), "方案更新失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Views are looked up by tag, not id, because the layout comes from AssetsUtils rather than
     * from resources.
     */
    private void initView(View view) {
        LinearLayout rootLl = view.findViewWithTag("root");
        rootLl.setBackground(AssetsUtils.getDrawableLayout("script_action_shape"));
        backIv = view.findViewWithTag("project_back");
        backIv.setBackground(AssetsUtils.getDrawable("script_ic_white_back"));
        ViewGroup.LayoutParams layoutParams = backIv.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(getContext(), 20);
        layoutParams.height = DensityUtil.dp2px(getContext(), 20);
        backIv.setLayoutParams(layoutParams);
        titleTv = view.findViewWithTag("project_title");
        settingIv = view.findViewWithTag("project_setting");
        cancelTv = view.findViewWithTag("project_cancel");
        cancelTv.setBackground(AssetsUtils.getDrawableLayout("script_project_cancel_shape"));
        saveTv = view.findViewWithTag("project_save");
        saveTv.setBackground(AssetsUtils.getDrawableLayout("script_project_create_shape"));
        ListView listActionLv = view.findViewWithTag("project_list");
        mAdapter = new ScriptActionAdapter(new ArrayList<>());
        listActionLv.setAdapter(mAdapter);
        Activity activity = ActivityScriptManager.getInstance().getActivity();
        if (activity != null) {
            settingDialog = new ScriptProjectSettingDialog(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        Window mWindow = getWindow();
        // A transparent background and no dimming let the asset-drawn rounded shape be the only
        // visible frame, with the app behind it left undimmed.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setDimAmount(0);
    }

    /**
     * Loads the stored plan by alias id. If nothing is stored, the title and list keep their
     * previous contents, but index is still updated.
     */
    public void setData(int index, ScriptProjectAliasBean bean) {
        scriptProjectBean = DataPreferencesUtil.getProject(getContext(), bean.id);
        this.index = index;
        if (scriptProjectBean != null) {
            titleTv.setText(scriptProjectBean.projectName);
            mAdapter.setDataList(scriptProjectBean.recordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(ProjectListener listener) {
        this.listener = listener;
    }

    public interface ProjectListener {
        void save(int index, ScriptProjectBean projectBean);

        void cancel(int index, ScriptProjectBean projectBean);
    }
}
