/*
 * Shows a list of names to pick from, titled for a node when matchType is JumpNode and for a plan
 * otherwise. The constructor builds the views, then creates a ScriptJumpAdapter from the list and
 * the checked id. It routes the adapter's select and the close icon to the caller's
 * JumpItemListener, closing the dialog before each callback.
 */
package com.syvimex.script.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syvimex.script.adapter.ScriptJumpAdapter;
import com.syvimex.script.bean.MatchType;
import com.syvimex.script.utils.AssetsUtils;
import com.syvimex.script.utils.DensityUtil;

import java.util.List;

/**
 * 选择跳转地址
 */
public class ScriptJumpDialog extends Dialog {
    /** 标题描述 */
    private TextView title;
    /** title右侧关闭图标 */
    private ImageView closeIv;
    /** 内容列表 */
    private ListView listView;
    /** 选择后地址回调 */
    private ScriptJumpAdapter.JumpItemListener listener;
    /** 编辑的项类型 */
    private MatchType matchType;
    /** Adapter */
    private ScriptJumpAdapter mAdapter;

    /**
     * 选择跳转地址
     *
     * @param context 上下文
     * @param dataList 地址列表
     * @param checkId 选中的节点id
     * @param matchType 编辑的项类型
     * @param listener 选择后地址回调
     */
    public ScriptJumpDialog(Context context, List<String> dataList, int checkId, MatchType matchType, ScriptJumpAdapter.JumpItemListener listener) {
        super(context);
        // The caller's listener is kept on its own; the adapter gets a separate listener in
        // initListener that forwards to it.
        this.listener = listener;
        this.matchType = matchType;
        View contentView = AssetsUtils.getLayout("script_dialog_jump");
        if (contentView != null) {
            initView(contentView);
            setContentView(contentView);
            // initData must follow initView, because it fills the title and list views, and
            // initListener must follow initData, which creates the adapter.
            initData(dataList, checkId);
            initListener();
        }
    }

    /**
     * 初始化数据
     *
     * @param dataList 地址列表
     * @param checkId 选中的节点id
     */
    private void initData(List<String> dataList, int checkId) {
        if (matchType == MatchType.JumpNode) {
            title.setText("选择一个节点");
        } else {
            title.setText("选择一个方案");
        }
        // checkId goes to the adapter together with the names; ScriptJumpAdapter decides how it
        // marks a row.
        mAdapter = new ScriptJumpAdapter(dataList, checkId);
        listView.setAdapter(mAdapter);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // Adapter选择回调
        mAdapter.setListener(new ScriptJumpAdapter.JumpItemListener() {
            // The adapter's cancel is ignored; only the close icon reports a cancel to the caller.
            @Override
            public void cancel() {

            }

            @Override
            public void select(int nodeId, String title) {
                // The dialog is dismissed before forwarding, whether or not a listener is set.
                dismiss();
                if (listener != null) listener.select(nodeId, title);
            }
        });

        // 关闭弹窗
        closeIv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.cancel();
        });
    }

    /**
     * 初始化view
     *
     * @param contentView 布局view
     */
    private void initView(View contentView) {
        // 背景颜色
        LinearLayout rootLayout = contentView.findViewWithTag("root");
        title = contentView.findViewWithTag("jump_title");
        closeIv = contentView.findViewWithTag("jump_close");
        closeIv.setBackground(AssetsUtils.getDrawable("script_ic_close"));
        ViewGroup.LayoutParams layoutParams = closeIv.getLayoutParams();
        // The close icon is set to 20dp square, converted to pixels for the screen density.
        layoutParams.width = DensityUtil.dp2px(getContext(), 20);
        layoutParams.height = DensityUtil.dp2px(getContext(), 20);
        closeIv.setLayoutParams(layoutParams);

        rootLayout.setBackground(AssetsUtils.getDrawableLayout("script_action_shape"));

        // 内容
        listView = contentView.findViewWithTag("jump_list");
    }

    @Override
    public void onStart() {
        super.onStart();
        // 屏幕外禁止取消
        setCancelable(false);
        // 背景颜色
        Window window = getWindow();
        // The back key and outside touches cannot close it, and the transparent, undimmed window
        // leaves only the root layout's shaped background visible.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setDimAmount(0);
    }
}
