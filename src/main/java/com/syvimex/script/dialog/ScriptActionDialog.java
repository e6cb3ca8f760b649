/*
 * Shows a script's records in a list and lets the user delete or edit them, then returns the whole
 * list through ActionListener. Callers fill the list with refreshData. An edit hides this dialog
 * and opens ScriptActionEditDialog for click and swipe records, or ScriptPropertyEditDialog for
 * text and number records. Either editor's save replaces the record at its position and shows this
 * dialog again. The save and cancel buttons report to the listener and then dismiss.
 */
package com.syvimex.script.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvimex.script.adapter.ScriptActionAdapter;
import com.syvimex.script.bean.ScriptRecordBean;
import com.syvimex.script.utils.ActivityScriptManager;
import com.syvimex.script.utils.AssetsUtils;
import com.syvimex.script.utils.DeepCopyUtil;
import com.syvimex.script.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 行动点编辑
 */
public class ScriptActionDialog extends Dialog {
    /** 保存 */
    private TextView saveTv;
    /** 取消 */
    private TextView cancelTv;
    /** Adapter */
    private ScriptActionAdapter mAdapter;
    /** 界面尺寸 */
    private Point size;
    /** 行动点编辑监听，增删改 */
    private ActionListener listener;

    /**
     * run事件编辑
     */
    public ScriptActionDialog(Context context) {
        super(context);
        // All views come from this named layout; if it is null, no view, adapter or button
        // listener is set up.
        View contentView = AssetsUtils.getLayout("script_dialog_action");
        if (contentView != null) {
            initView(contentView);
            setContentView(contentView);
            initListener();
        }
    }

    private void initListener() {
        // adapter事件
        mAdapter.setListener(new ScriptActionAdapter.ActionItemListener() {
            @Override
            public void delete(ScriptRecordBean bean, int position) {
                // Removal goes by position, so the adapter's list and the shown rows must stay in
                // step; the list is then handed back to the adapter and redrawn.
                List<ScriptRecordBean> dataList = mAdapter.getDataList();
                dataList.remove(position);
                mAdapter.setDataList(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void edit(ScriptRecordBean bean, int position) {
                // hide, not dismiss, keeps this dialog alive so that each editor callback can
                // bring it back with show.
                ScriptActionDialog.this.hide();
                Activity activity = ActivityScriptManager.getInstance().getActivity();
                // Each editor is built on the activity held by ActivityScriptManager rather than
                // on this dialog's context.
                switch (bean.scriptRecordType) {
                    // 点击和滑动
                    case CLICK, SWIPE -> {
                        if (activity != null) {
                            // The editor gets the record's own action bean, so its save writes
                            // into that object before the record at the index is replaced.
                            ScriptActionEditDialog dialog = new ScriptActionEditDialog(activity, bean.scriptRecordType, bean.scriptActionBean, position);
                            dialog.setListener(new ScriptActionEditDialog.ActionEditListener() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                    ScriptActionDialog.this.show();
                                }

                                @Override
                                public void save(int index, ScriptRecordBean bean) {
                                    dialog.dismiss();
                                    List<ScriptRecordBean> dataList = mAdapter.getDataList();
                                    dataList.remove(index);
                                    // Removing and then adding at the same index swaps one record
                                    // in place; saving position 2 in a list of five keeps five
                                    // entries, with the new record third.
                                    dataList.add(index, bean);
                                    mAdapter.setDataList(dataList);
                                    mAdapter.notifyDataSetChanged();
                                    ScriptActionDialog.this.show();
                                }
                            });
                            dialog.show();
                        }
                    }
                    // 文字和数字
                    case TEXT, NUMBER -> {
                        List<ScriptRecordBean> dataList = mAdapter.getDataList();
                        // 深度拷贝数据，编辑时不直接改动当前列表
                        List<ScriptRecordBean> newDataList = DeepCopyUtil.deepCopy(dataList);
                        if (activity != null) {
                            // The copied list goes to the property editor, while the match bean
                            // and position come from the record in the current list.
                            ScriptPropertyEditDialog dialog = new ScriptPropertyEditDialog(activity, newDataList, bean.scriptRecordType, bean.scriptMatchBean, position);
                            dialog.setListener(new ScriptPropertyEditDialog.PropertyEditListener() {
                                @Override
                                public void cancel() {
                                    ScriptActionDialog.this.show();
                                }

                                @Override
                                public void save(int index, ScriptRecordBean bean) {
                                    List<ScriptRecordBean> dataList = mAdapter.getDataList();
                                    dataList.remove(index);
                                    dataList.add(index, bean);
                                    mAdapter.setDataList(dataList);
                                    mAdapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                    ScriptActionDialog.this.show();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        });

        // 保存列表回调
        saveTv.setOnClickListener(v -> {
            // The listener receives the adapter's current list, including every delete and edit
            // made in this dialog.
            if (listener != null) listener.save(mAdapter.getDataList());
            dismiss();
        });

        // 取消
        cancelTv.setOnClickListener(v -> {
            if (listener != null) listener.cancel();
            dismiss();
        });
    }

    private void initView(View contentView) {
        // 背景颜色
        LinearLayout rootLayout = contentView.findViewWithTag("root");
        rootLayout.setBackground(AssetsUtils.getDrawableLayout("script_action_shape"));

        // 获取宽高
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        size = new Point();
        // The display size in pixels drives the landscape check below.
        display.getSize(size);

        // 初始化动作列表
        cancelTv = contentView.findViewWithTag("action_cancel");
        saveTv = contentView.findViewWithTag("action_save");
        ListView listView = contentView.findViewWithTag("action_list");
        // 横屏时限制列表高度
        if (size.x > size.y) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // 160dp is converted to pixels for the device's density through DensityUtil.
            params.height = DensityUtil.dp2px(getContext(), 160);
            listView.setLayoutParams(params);
        }
        // The adapter starts empty; rows appear only after refreshData.
        mAdapter = new ScriptActionAdapter(new ArrayList<>());
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 屏幕外禁止取消
        setCancelable(false);
        // 背景颜色
        Window window = getWindow();
        // An empty ColorDrawable is transparent and a dim amount of 0 leaves the screen behind
        // undimmed, so only the root layout's shaped background is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setDimAmount(0);
    }

    /**
     * 刷新数据
     *
     * @param dataList 数据列表
     */
    public void refreshData(List<ScriptRecordBean> dataList) {
        // Replaces the shown records with the caller's list and redraws; later deletes and edits
        // work on whatever list the adapter holds.
        mAdapter.setDataList(dataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑监听
     *
     * @param listener 编辑监听
     */
    public void setListener(ActionListener listener) {
        // Only one listener is kept, and a later call replaces it; with none set, save and cancel
        // only dismiss.
        this.listener = listener;
    }

    /**
     * 动作编辑监听
     */
    public interface ActionListener {
        /**
         * 取消编辑回调
         */
        void cancel();

        /**
         * 保存编辑回调
         *
         * @param dataList 数据列表
         */
        void save(List<ScriptRecordBean> dataList);
    }
}
