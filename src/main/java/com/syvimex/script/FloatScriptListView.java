/*
 * Builds the floating panel that lists saved script projects, using a layout loaded from assets
 * and project data stored through DataPreferencesUtil. The constructor runs initView, which finds
 * and styles the views and creates the adapter and edit dialog, and then initListener, which
 * attaches the handlers. A row's play action goes to the host through ProjectListListener, edit
 * opens ScriptProjectDialog, and delete and save call the HTTP listener from ScriptRecordMsgUtils,
 * changing local storage only on success. While the edit dialog is open, the host's connect list
 * UI is hidden; cancel or a successful save shows it again.
 */
package com.syvimex.script;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvimex.script.adapter.ScriptProjectListAdapter;
import com.syvimex.script.bean.ScriptProjectAliasBean;
import com.syvimex.script.bean.ScriptProjectBean;
import com.syvimex.script.dialog.ScriptProjectDialog;
import com.syvimex.script.dialog.ScriptWebViewDialog;
import com.syvimex.script.utils.ActivityScriptManager;
import com.syvimex.script.utils.AssetsUtils;
import com.syvimex.script.utils.DataPreferencesUtil;
import com.syvimex.script.utils.DensityUtil;
import com.syvimex.script.utils.ScriptRecordMsgUtils;

import app.json.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloatScriptListView extends RelativeLayout {

    private ImageView backIv;
    private ImageView helpIv;
    private TextView createTv;
    private ScriptProjectListAdapter mAdapter;
    /**
     * Created only if ActivityScriptManager has an Activity during construction; the edit action
     * and the dialog wiring both skip it when it is null.
     */
    private ScriptProjectDialog projectDialog;
    /**
     * Host callbacks; when null, back, create and play clicks are dropped.
     */
    private ProjectListListener listener;

    /**
     * Implemented by the host: back and create come from the header buttons, play from a row's
     * play action.
     */
    public interface ProjectListListener {

        void back();

        void create();

        void play(ScriptProjectAliasBean scriptProjectAliasBean);
    }

    public FloatScriptListView(Context context) {
        super(context);
        // The layout is looked up by name in assets; if it can't be loaded the view stays empty
        // and no handlers are attached.
        View contentView = AssetsUtils.getLayout("script_dialog_project_list");
        if (contentView != null) {
            initView(contentView);
            addView(contentView);
            // Must follow initView, because it attaches to mAdapter and to the header views that
            // initView assigns.
            initListener();
        }
    }

    private void initListener() {
        mAdapter.setListener(new ScriptProjectListAdapter.ProjectListItemListener() {
            @Override
            public void play(ScriptProjectAliasBean data) {
                if (listener != null) {
                    listener.play(data);
                }
            }

            @Override
            public void edit(int position, ScriptProjectAliasBean data) {
                // Hides the host's connect list before the dialog opens; cancel and a successful
                // save show it again.
                if (ScriptRecordMsgUtils.getInstance().getTabFloatMainListener() != null) {
                    ScriptRecordMsgUtils.getInstance().getTabFloatMainListener().onHideConnectListUI(true);
                }
                if (projectDialog != null) {
                    projectDialog.setData(position, data);
                    projectDialog.show();
                }
            }

            @Override
            public void delete(int position, ScriptProjectAliasBean data) {
                // The server signals success with the string "1"; only then is the project removed
                // from preferences and the list reread, so a failed request leaves both as they
                // were.
                ScriptRecordMsgUtils.getInstance().getHttpListener().deleteScript(data.id, (result) -> {
                    if ("1".equals(result)) {
                        DataPreferencesUtil.deleteProject(getContext(), data.id);
                        refreshData();
                    } else {
                        showToast("删除失败,请检查网络环境！");
                    }
                });
            }
        });
        if (projectDialog != null) {
            projectDialog.setListener(new ScriptProjectDialog.ProjectListener() {
                @Override
                public void cancel(int position, ScriptProjectBean project) {
                    // Replaces the row at the dialog's position with a new alias built from the id
                    // and name the dialog hands back, so the list shows the project's current
                    // name.
                    List<ScriptProjectAliasBean> datalist = mAdapter.getDataList();
                    datalist.remove(position);
                    datalist.add(position, new ScriptProjectAliasBean(project.id, project.projectName));
                    mAdapter.notifyDataSetChanged();
                    if (ScriptRecordMsgUtils.getInstance().getTabFloatMainListener() != null) {
                        ScriptRecordMsgUtils.getInstance().getTabFloatMainListener().onHideConnectListUI(false);
                    }
                }

                @Override
                public void save(int position, ScriptProjectBean project) {
                    // The request body is a JSON map holding the project's id, its name, its
                    // stored URL, the whole project serialized as planContent, and its two size
                    // fields as strings.
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", String.valueOf(project.id));
                    params.put("planName", project.projectName);
                    params.put("url", DataPreferencesUtil.getProjectUrl(getContext(), project.id));
                    params.put("planContent", JsonUtils.toJson(project));
                    params.put("resolutionHeight", String.valueOf(project.w));
                    params.put("resolutionWidth", String.valueOf(project.h));
                    ScriptRecordMsgUtils.getInstance().getHttpListener().addScriptPlan(0L, JsonUtils.toJson(params), (result) -> {
                        // Any non-empty reply counts as success; only then are the row, the stored
                        // project and the dialog updated. On an empty reply a toast is shown and
                        // the dialog stays open.
                        if (!TextUtils.isEmpty(result)) {
                            List<ScriptProjectAliasBean> datalist = mAdapter.getDataList();
                            datalist.remove(position);
                            datalist.add(position, new ScriptProjectAliasBean(project.id, project.projectName));
                            DataPreferencesUtil.updateProject(getContext(), project);
                            mAdapter.notifyDataSetChanged();
                            projectDialog.dismiss();
                            if (ScriptRecordMsgUtils.getInstance().getTabFloatMainListener() != null) {
                                ScriptRecordMsgUtils.getInstance().getTabFloatMainListener().onHideConnectListUI(false);
                            }
                        } else {
                            showToast("方案更新失败！");
                        }
                    });
                }
            });
        }

        backIv.setOnClickListener(v -> {
            if (listener != null) {
                listener.back();
            }
        });
        helpIv.setOnClickListener(v -> {
            // The help URL comes from scriptConfig(0), with a built-in page used when that is
            // empty; the dialog needs a live Activity and is not shown without one.
            String url = ScriptRecordMsgUtils.getInstance().getHttpListener().scriptConfig(0);
            if (TextUtils.isEmpty(url)) {
                url = "https://h5.example/help/recorderHelp/index.html";
            }
            Activity activity = ActivityScriptManager.getInstance().getActivity();
            if (activity != null) {
                ScriptWebViewDialog dialog = new ScriptWebViewDialog(activity, "录制器介绍", url);
                dialog.show();
            }
        });
        createTv.setOnClickListener(v -> {
            // Counts the projects in preferences, not in the adapter. Creation is allowed only
            // while fewer than 20 are stored; at 20 or more, a limit toast is shown through the
            // current Activity.
            if (DataPreferencesUtil.getProjectList(getContext()).size() < 20) {
                if (listener != null) {
                    listener.create();
                }
            } else {
                Activity activity = ActivityScriptManager.getInstance().getActivity();
                if (activity != null) {
                    Toast.makeText(activity, "保存的方案数量已达到上限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView(View view) {
        // Views are found by tag and styled with drawables loaded from assets by name.
        LinearLayout linearView = view.findViewWithTag("root");
        linearView.setBackground(AssetsUtils.getDrawableLayout("script_action_shape"));

        backIv = view.findViewWithTag("project_list_back");
        backIv.setBackground(AssetsUtils.getDrawable("script_ic_white_back"));
        ViewGroup.LayoutParams layoutParams = backIv.getLayoutParams();
        // Both header icons are forced to 20dp squares, converted to pixels for the current screen
        // density.
        layoutParams.width = DensityUtil.dp2px(getContext(), 20);
        layoutParams.height = DensityUtil.dp2px(getContext(), 20);
        backIv.setLayoutParams(layoutParams);

        helpIv = view.findViewWithTag("project_list_help");
        helpIv.setBackground(AssetsUtils.getDrawable("script_ic_help"));
        ViewGroup.LayoutParams helpLayoutParams = helpIv.getLayoutParams();
        helpLayoutParams.width = DensityUtil.dp2px(getContext(), 20);
        helpLayoutParams.height = DensityUtil.dp2px(getContext(), 20);
        helpIv.setLayoutParams(helpLayoutParams);

        createTv = view.findViewWithTag("project_list_create");
        createTv.setBackground(AssetsUtils.getDrawableLayout("script_project_create_shape"));

        ListView listView = view.findViewWithTag("project_list_view");
        // The adapter starts with the stored project list; refreshData later replaces it with a
        // newly read list.
        mAdapter = new ScriptProjectListAdapter(DataPreferencesUtil.getProjectList(getContext()));
        listView.setAdapter(mAdapter);
        Activity activity = ActivityScriptManager.getInstance().getActivity();
        if (activity != null) {
            projectDialog = new ScriptProjectDialog(activity);
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Dragging or flinging reports true to the tab float main listener and the idle
                // state reports false, so the host can tell whether this list is scrolling.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
                    if (ScriptRecordMsgUtils.getInstance().getTabFloatMainListener() != null) {
                        ScriptRecordMsgUtils.getInstance().getTabFloatMainListener().isSubViewScrolling(true);
                    }
                } else {
                    if (ScriptRecordMsgUtils.getInstance().getTabFloatMainListener() != null) {
                        ScriptRecordMsgUtils.getInstance().getTabFloatMainListener().isSubViewScrolling(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rereads the projects from preferences and replaces the adapter's list; delete relies on this
     * after removing a project.
     */
    public void refreshData() {
        mAdapter.setDataList(DataPreferencesUtil.getProjectList(getContext()));
        mAdapter.notifyDataSetChanged();
    }

    public void setListener(ProjectListListener listener) {
        this.listener = listener;
    }
}
