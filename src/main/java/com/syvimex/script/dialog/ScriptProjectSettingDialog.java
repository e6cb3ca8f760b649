package com.syvimex.script.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvimex.script.bean.ScriptProjectBean;
import com.syvimex.script.utils.AssetsUtils;
import com.syvimex.script.utils.DensityUtil;

import java.util.ArrayList;

/**
 * Edits a plan's name, repeat count and interval range. It writes straight into the bean given to
 * setData, so the caller's object changes before save is even reported.
 */
public class ScriptProjectSettingDialog extends Dialog {

    private TextView titleTv;
    private EditText nameEt;
    private EditText countEt;
    private EditText intervalStartEt;
    private EditText intervalEndEt;

    private TextView cancelTv;
    private TextView saveTv;

    private ScriptProjectBean scriptProjectBean;

    private ProjectSettingListener listener;

    public ScriptProjectSettingDialog(Context context) {
        super(context);
        View view = AssetsUtils.getLayout("script_dialog_project_setting");
        if (view == null) return;
        initView(view);
        setContentView(view);
        initListener();
    }

    private void initListener() {
        saveTv.setOnClickListener(v -> {
            // Empty fields become 0. The numbers are read before the bean changes: non-numeric or
            // out-of-range digits, for example "99999999999", keep the dialog open, say so, and
            // leave the bean as it was.
            String countStr = countEt.getText().toString().trim();
            String intervalStartStr = intervalStartEt.getText().toString().trim();
            String intervalEndStr = intervalEndEt.getText().toString().trim();
            int count;
            int intervalStart;
            int intervalEnd;
            try {
                if (TextUtils.isEmpty(countStr)) {
                    count = 0;
                } else {
                    count = Integer.parseInt(countStr);
                }
                intervalStart = TextUtils.isEmpty(intervalStartStr) ? 0 : Integer.parseInt(intervalStartStr);
                intervalEnd = TextUtils.isEmpty(intervalEndStr) ? 0 : Integer.parseInt(intervalEndStr);
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "请输入正确的数值", Toast.LENGTH_SHORT).show();
                return;
            }
            scriptProjectBean.projectName = nameEt.getText().toString().trim();
            scriptProjectBean.count = count;
            ArrayList<Integer> intervals = new ArrayList<>();
            // The interval is stored as a two-element list [start, end]. For example, a start of 3
            // and an end of 8 gives [3, 8]. No check is made that start is not greater than end.
            IntervalUtils.addInterval(intervalStart, intervals, intervalEnd);
            scriptProjectBean.interval = intervals;
            if (listener != null) {
                listener.save(scriptProjectBean);
            }
        });
        cancelTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });
    }

    private void initView(View view) {
        LinearLayout rootLl = view.findViewWithTag("root");
        rootLl.setBackground(AssetsUtils.getDrawableLayout("script_action_shape"));
        ScrollView scrollView = view.findViewWithTag("property_scroll");
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        //横向
        if (width > height) {
            layoutParams.height = DensityUtil.dp2px(getContext(), 170);
        } else {
            layoutParams.height = DensityUtil.dp2px(getContext(), 230);
        }
        scrollView.setLayoutParams(layoutParams);
        titleTv = view.findViewWithTag("project_setting_title");
        nameEt = view.findViewWithTag("project_setting_name");
        nameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        nameEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));
        countEt = view.findViewWithTag("project_setting_count");
        countEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));
        intervalStartEt = view.findViewWithTag("project_setting_interval_start");
        intervalStartEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));
        intervalEndEt = view.findViewWithTag("project_setting_interval_end");
        intervalEndEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));
        cancelTv = view.findViewWithTag("project_setting_cancel");
        saveTv = view.findViewWithTag("project_setting_save");
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        Window mWindow = getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setDimAmount(0);
    }

    /**
     * When isSave is true the name field is left empty with the current name as a hint. The
     * interval must hold at least two entries, or get(1) throws.
     */
    public void setData(ScriptProjectBean bean,boolean isSave){
        this.scriptProjectBean = bean;
        if(isSave){
            titleTv.setText("方案保存");
            nameEt.setText("");
            nameEt.setHint(scriptProjectBean.projectName);
        }else{
            titleTv.setText("方案设置");
            nameEt.setText(scriptProjectBean.projectName);
        }
        countEt.setText(String.valueOf(scriptProjectBean.count));
        intervalStartEt.setText(String.valueOf(scriptProjectBean.interval.get(0)));
        intervalEndEt.setText(String.valueOf(scriptProjectBean.interval.get(1)));
    }

    public void setListener(ProjectSettingListener listener) {
        this.listener = listener;
    }

    public interface ProjectSettingListener {
        void save(ScriptProjectBean bean);

        void cancel();
    }
}
