package com.syvimex.script.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvimex.script.bean.ScriptMatchBean;
import com.syvimex.script.bean.ScriptProjectAliasBean;
import com.syvimex.script.bean.ScriptRecordBean;
import com.syvimex.script.bean.ScriptRecordType;
import com.syvimex.script.utils.DensityUtil;

import java.util.List;

/**
 * 文字/数字识别步骤的属性编辑：保存时把该步（在传入的列表拷贝里）交回，取消时关闭
 */
public class ScriptPropertyEditDialog extends Dialog {
    private final List<ScriptRecordBean> dataList;
    private final ScriptMatchBean matchBean;
    private final int position;
    private ScriptProjectAliasBean aliasBean;
    private PropertyEditListener listener;

    public ScriptPropertyEditDialog(Activity activity, List<ScriptRecordBean> dataList, ScriptRecordType type,
                                    ScriptMatchBean matchBean, int position) {
        super(activity);
        this.dataList = dataList;
        this.matchBean = matchBean;
        this.position = position;
        int padding = DensityUtil.dp2px(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#FF2B2B2B"));
        root.setPadding(padding, padding, padding, padding);
        TextView titleTv = text(activity, type == null ? "" : type.getValue(), Color.WHITE);
        root.addView(titleTv);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        TextView cancelTv = text(activity, "取消", Color.WHITE);
        cancelTv.setPadding(padding, padding, padding, 0);
        cancelTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.cancel();
        });
        TextView saveTv = text(activity, "保存", Color.parseColor("#FF4B8BFF"));
        saveTv.setPadding(padding, padding, 0, 0);
        saveTv.setOnClickListener(v -> {
            if (listener == null || this.dataList == null || this.position < 0 || this.position >= this.dataList.size()) {
                dismiss();
                return;
            }
            ScriptRecordBean bean = this.dataList.get(this.position);
            listener.save(this.position, bean);
        });
        buttons.addView(cancelTv);
        buttons.addView(saveTv);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView text(Activity activity, String text, int color) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return textView;
    }

    /** 所属项目（编辑项目中的一步时） */
    public void setAliasBean(ScriptProjectAliasBean aliasBean) {
        this.aliasBean = aliasBean;
    }

    public void setListener(PropertyEditListener listener) {
        this.listener = listener;
    }

    public interface PropertyEditListener {
        void cancel();

        void save(int index, ScriptRecordBean bean);
    }
}
