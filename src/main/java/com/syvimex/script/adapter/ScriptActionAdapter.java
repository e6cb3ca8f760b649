package com.syvimex.script.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvimex.script.bean.ScriptRecordBean;
import com.syvimex.script.utils.DensityUtil;

import java.util.List;

/**
 * 行动点列表：每一步显示序号和类型，可编辑或删除
 */
public class ScriptActionAdapter extends BaseAdapter {
    private List<ScriptRecordBean> dataList;
    private ActionItemListener listener;

    public ScriptActionAdapter(List<ScriptRecordBean> dataList) {
        this.dataList = dataList;
    }

    public void setListener(ActionItemListener listener) {
        this.listener = listener;
    }

    public List<ScriptRecordBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ScriptRecordBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ScriptRecordBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        int padding = DensityUtil.dp2px(context, 12);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(padding, padding, padding, padding);
        ScriptRecordBean bean = getItem(position);
        TextView title = text(context, (position + 1) + ". "
                + (bean.scriptRecordType == null ? "" : bean.scriptRecordType.getValue()), Color.WHITE);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView edit = text(context, "编辑", Color.parseColor("#FF4B8BFF"));
        edit.setOnClickListener(v -> {
            if (listener != null) listener.edit(bean, position);
        });
        row.addView(edit);
        TextView delete = text(context, "删除", Color.parseColor("#FFFF5A5A"));
        delete.setPadding(padding, 0, 0, 0);
        delete.setOnClickListener(v -> {
            if (listener != null) listener.delete(bean, position);
        });
        row.addView(delete);
        return row;
    }

    private static TextView text(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    public interface ActionItemListener {
        void delete(ScriptRecordBean bean, int position);

        void edit(ScriptRecordBean bean, int position);
    }
}
