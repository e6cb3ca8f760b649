package com.syvimex.script.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvimex.script.bean.ScriptProjectAliasBean;
import com.syvimex.script.utils.DensityUtil;

import java.util.List;

/**
 * 脚本项目列表：每项可运行、编辑或删除
 */
public class ScriptProjectListAdapter extends BaseAdapter {
    private List<ScriptProjectAliasBean> dataList;
    private ProjectListItemListener listener;

    public ScriptProjectListAdapter(List<ScriptProjectAliasBean> dataList) {
        this.dataList = dataList;
    }

    public void setListener(ProjectListItemListener listener) {
        this.listener = listener;
    }

    public List<ScriptProjectAliasBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ScriptProjectAliasBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ScriptProjectAliasBean getItem(int position) {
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
        ScriptProjectAliasBean data = getItem(position);
        row.addView(text(context, data.name, Color.WHITE),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView play = text(context, "运行", Color.parseColor("#FF4B8BFF"));
        play.setOnClickListener(v -> {
            if (listener != null) listener.play(data);
        });
        row.addView(play);
        TextView edit = text(context, "编辑", Color.parseColor("#FF4B8BFF"));
        edit.setPadding(padding, 0, 0, 0);
        edit.setOnClickListener(v -> {
            if (listener != null) listener.edit(position, data);
        });
        row.addView(edit);
        TextView delete = text(context, "删除", Color.parseColor("#FFFF5A5A"));
        delete.setPadding(padding, 0, 0, 0);
        delete.setOnClickListener(v -> {
            if (listener != null) listener.delete(position, data);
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

    public interface ProjectListItemListener {
        void play(ScriptProjectAliasBean data);

        void edit(int position, ScriptProjectAliasBean data);

        void delete(int position, ScriptProjectAliasBean data);
    }
}
