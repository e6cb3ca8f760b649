/*
 * Edits the settings of one click or swipe record: name, repeat count, start and end interval,
 * duration, start and end delay, and offset. The constructor stores the record type, the action
 * bean and its position. It then builds the views from a layout, fills them from the bean and
 * wires the buttons. Saving parses every number first, then writes the values into that same bean
 * and passes a new ScriptRecordBean and the position to ActionEditListener. Neither button
 * dismisses the dialog; that is left to the listener.
 */
package com.syvimex.script.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.syvimex.script.bean.ScriptActionBean;
import com.syvimex.script.bean.ScriptRecordBean;
import com.syvimex.script.bean.ScriptRecordType;
import com.syvimex.script.utils.AssetsUtils;
import com.syvimex.script.utils.DensityUtil;

import java.util.ArrayList;

/**
 * 点位设置
 */
public class ScriptActionEditDialog extends Dialog {
    /** 点位类型 */
    private ScriptRecordType scriptRecordType;
    /** 动作记录bean */
    private ScriptActionBean scriptActionBean;
    /** 点位标题 */
    private TextView title;
    /**
     * Holds the settings form; initView fixes its height by screen orientation.
     */
    private ScrollView scrollView;
    /** 点位名称 */
    private EditText nameEt;
    /** 点位次数描述 */
    private TextView countTitleTv;
    /** 点位次数备注 */
    private TextView countDescTv;
    /** 点位次数 */
    private EditText countEt;
    /** 点位间隔描述 */
    private TextView intervalTitleTv;
    /** 多次点击之间的间隔数 */
    private TextView intervalDescTv;
    /** 点位间隔开始时间 */
    private EditText intervalStartEt;
    /** 点位间隔结束时间 */
    private EditText intervalEndEt;
    /** 时间描述 */
    private TextView timeTitleTv;
    /** 每次点击的持续时间 */
    private TextView timeDescTv;
    /** 点击的时间 */
    private EditText timeEt;
    /** 延迟 */
    private TextView delayDescTv;
    /** 延迟开始 */
    private EditText delayStartEt;
    /** 延迟结束 */
    private EditText delayEndEt;
    /** 偏移布局 */
    private LinearLayout shiftingLayout;
    /** 偏移值 */
    private EditText shiftingEt;
    /** 取消 */
    private TextView cancelTv;
    /** 保存 */
    private TextView saveTv;
    /** 点位序号 */
    private int index;
    /** 保存取消回调监听 */
    private ActionEditListener listener;

    /**
     * 动作编辑器
     *
     * @param scriptRecordType 点位类型
     * @param scriptActionBean 动作记录bean
     * @param index 点位次序，序号
     */
    public ScriptActionEditDialog(Context context, ScriptRecordType scriptRecordType,
                                  ScriptActionBean scriptActionBean, int index) {
        super(context);
        this.scriptRecordType = scriptRecordType;
        // The bean is kept by reference, so a successful save changes the caller's object as well.
        this.scriptActionBean = scriptActionBean;
        this.index = index;
        // If the layout is null nothing is set up; initData and initListener rely on the views
        // that initView finds.
        View contentView = AssetsUtils.getLayout("script_dialog_action_edit");
        if (contentView != null) {
            initView(contentView);
            setContentView(contentView);
            initData();
            initListener();
        }
    }

    @SuppressLint("DefaultLocale")
    private void initData() {
        // Positions start at zero but the title counts from one: index 2 of a click record gives
        // 点位3(点击)设置.
        title.setText(String.format("点位%d(%s)设置", index + 1, scriptRecordType.getValue()));
        nameEt.setText(scriptActionBean.name);
        countEt.setText(String.valueOf(scriptActionBean.count));
        // interval and delay are read as two-element lists, with the start at 0 and the end at 1,
        // so each must hold at least two values.
        intervalStartEt.setText(String.valueOf(scriptActionBean.interval.get(0)));
        intervalEndEt.setText(String.valueOf(scriptActionBean.interval.get(1)));
        timeEt.setText(String.valueOf(scriptActionBean.duration));
        delayStartEt.setText(String.valueOf(scriptActionBean.delay.get(0)));
        delayEndEt.setText(String.valueOf(scriptActionBean.delay.get(1)));
        shiftingEt.setText(String.valueOf(scriptActionBean.shifting));
        // 滑动时替换文案并隐藏偏移
        if (scriptRecordType == ScriptRecordType.SWIPE) {
            // Only swipe records change these labels; every other type keeps the layout's own
            // text.
            countTitleTv.setText("滑动次数");
            countDescTv.setText("表示滑动次数，都完成后才进行下一个操作");
            intervalTitleTv.setText("滑动间隔");
            intervalDescTv.setText("多次滑动之间的间隔数，随机取值");
            timeTitleTv.setText("滑动持续时长");
            timeDescTv.setText("建议设置300ms以上，太快会导致滑动不可用");
            // The offset row is hidden for swipes, but its field still holds the bean's value, so
            // the save parse below still succeeds.
            shiftingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both handlers rely on initView having assigned saveTv and cancelTv.
     */
    private void initListener() {
        // 保存编辑
        saveTv.setOnClickListener(v -> {
            // Every number is read before the bean changes: an empty or non-numeric field keeps
            // the dialog open, says so, and leaves the bean as it was.
            int count, intervalStart, intervalEnd, duration, delayStart, delayEnd, shifting;
            try {
                // trim strips surrounding spaces first; a value outside int range also throws
                // NumberFormatException and is refused like empty text.
                count = Integer.parseInt(countEt.getText().toString().trim());
                intervalStart = Integer.parseInt(intervalStartEt.getText().toString().trim());
                intervalEnd = Integer.parseInt(intervalEndEt.getText().toString().trim());
                duration = Integer.parseInt(timeEt.getText().toString().trim());
                delayStart = Integer.parseInt(delayStartEt.getText().toString().trim());
                delayEnd = Integer.parseInt(delayEndEt.getText().toString().trim());
                shifting = Integer.parseInt(shiftingEt.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "请输入正确的数值", Toast.LENGTH_SHORT).show();
                return;
            }
            // The name is trimmed but not required; an empty name is stored as it is.
            scriptActionBean.name = nameEt.getText().toString().trim();
            scriptActionBean.count = count;
            ArrayList<Integer> interval = new ArrayList<>();
            // Start and end go through IntervalUtils.addInterval into a new list, which replaces
            // the bean's list rather than changing it.
            IntervalUtils.addInterval(intervalStart, interval, intervalEnd);
            scriptActionBean.interval = interval;
            scriptActionBean.duration = duration;
            ArrayList<Integer> delay = new ArrayList<>();
            IntervalUtils.addInterval(delayStart, delay, delayEnd);
            scriptActionBean.delay = delay;
            scriptActionBean.shifting = shifting;

            // A new record wraps the changed bean with the same type, and the caller uses the
            // index to put it back at the edited position.
            if (listener != null) listener.save(index, new ScriptRecordBean(scriptRecordType, scriptActionBean));
        });

        // 取消编辑
        cancelTv.setOnClickListener(v -> {
            // Cancel leaves the bean untouched, because fields are written only by the save
            // handler.
            if (listener != null) listener.cancel();
        });
    }

    /**
     * Each view is found by its tag string, so these tags must match the script_dialog_action_edit
     * layout.
     */
    private void initView(View contentView) {
        // 背景颜色
        LinearLayout rootLayout = contentView.findViewWithTag("root");
        rootLayout.setBackground(AssetsUtils.getDrawableLayout("script_action_shape"));

        // 滚动条长度根据横竖屏设置
        scrollView = contentView.findViewWithTag("action_scroll");
        // Orientation is judged by pixel width against height: the form is 170dp tall when the
        // screen is wider than tall and 246dp otherwise, each converted for density.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        if (w > h) {
            // 横屏
            params.height = DensityUtil.dp2px(getContext(), 170);
        } else {
            // 竖屏
            params.height = DensityUtil.dp2px(getContext(), 246);
        }
        scrollView.setLayoutParams(params);

        // 顶部名称
        title = contentView.findViewWithTag("title");

        // 名称
        nameEt = contentView.findViewWithTag("action_name");
        // Typing is capped at 10 characters for the name.
        nameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        nameEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));

        // 次数
        countTitleTv = contentView.findViewWithTag("action_count_title");
        countDescTv = contentView.findViewWithTag("action_count_desc");
        countEt = contentView.findViewWithTag("action_count");
        countEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));

        // 间隔
        intervalTitleTv = contentView.findViewWithTag("action_interval_title");
        intervalDescTv = contentView.findViewWithTag("action_interval_desc");
        intervalStartEt = contentView.findViewWithTag("action_interval_start");
        intervalStartEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));
        intervalEndEt = contentView.findViewWithTag("action_interval_end");
        intervalEndEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));

        // 时间
        timeTitleTv = contentView.findViewWithTag("action_time_title");
        timeDescTv = contentView.findViewWithTag("action_time_desc");
        timeEt = contentView.findViewWithTag("action_time");
        timeEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));

        // 延迟
        delayDescTv = contentView.findViewWithTag("action_delay_desc");
        delayStartEt = contentView.findViewWithTag("action_delay_start");
        delayStartEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));
        delayEndEt = contentView.findViewWithTag("action_delay_end");
        delayEndEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));

        // 偏移
        shiftingLayout = contentView.findViewWithTag("action_shifting_layout");
        shiftingEt = contentView.findViewWithTag("action_shifting");
        shiftingEt.setBackground(AssetsUtils.getDrawableLayout("script_action_edit_shape"));

        // 底部取消确定
        cancelTv = contentView.findViewWithTag("action_cancel");
        saveTv = contentView.findViewWithTag("action_save");
    }

    @Override
    public void onStart() {
        // setCancelable(false) also stops the back key from closing the dialog, leaving only the
        // two buttons.
        super.onStart();
        // 屏幕外禁止取消
        setCancelable(false);
        // 背景颜色
        Window window = getWindow();
        // A transparent window background and zero dim leave the screen behind fully visible, so
        // only the root layout's shaped background is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setDimAmount(0);
    }

    /**
     * 设置编辑监听
     *
     * @param listener 编辑保存取消回调监听
     */
    public void setListener(ActionEditListener listener) {
        // With no listener set, save still updates the bean but nothing closes the dialog.
        this.listener = listener;
    }

    /**
     * 点位编辑监听
     */
    public interface ActionEditListener {
        /**
         * 取消编辑回调
         */
        void cancel();

        /**
         * 保存编辑回调
         *
         * @param index 编辑点位的序号
         * @param bean 脚本点位
         */
        void save(int index, ScriptRecordBean bean);
    }
}
