package com.syvimex.script.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvimex.script.utils.DensityUtil;

import java.util.List;

/**
 * 跳转目标列表（节点或方案名称）；当前选中的一项高亮，点一项即选中它
 */
public class ScriptJumpAdapter extends BaseAdapter {
    private final List<String> dataList;
    private final int checkId;
    private JumpItemListener listener;

    public ScriptJumpAdapter(List<String> dataList, int checkId) {
        this.dataList = dataList;
        this.checkId = checkId;
    }

    public void setListener(JumpItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(parent.getContext());
            int padding = DensityUtil.dp2px(parent.getContext(), 12);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        String title = getItem(position);
        textView.setText(title);
        textView.setTextColor(position == checkId ? Color.parseColor("#FF4B8BFF") : Color.WHITE);
        textView.setOnClickListener(v -> {
            if (listener != null) listener.select(position, title);
        });
        return textView;
    }

    public interface JumpItemListener {
        void cancel();

        void select(int nodeId, String title);
    }
}
