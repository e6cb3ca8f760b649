/*
 * A review dialog in which the user marks an item as passed or failed, picks a failure reason from
 * a popup list, types an explanation and selects tags in a two-column grid. The agree and disagree
 * handlers share the agreeState field, which starts unselected at -1 and holds 0 for pass and 1
 * for fail. The submit handler reads it, validates the inputs in a fixed order and, only when a
 * listener was supplied, hands the result, reason, explanation and the adapter's tag selection to
 * ExamineCommitListener.commit before dismissing. The reason popup writes the chosen index back to
 * selectedPosition, so the next popup opens with that row highlighted.
 */
package com.torvenix.pellanix.sandbox.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.adapter.ArchiveItemAdapterRv;
import com.torvenix.pellanix.sandbox.adapter.ListPopupAdapter;
import com.torvenix.pellanix.sandbox.bean.ArchiveBean;
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.config4.WindowUtils;

import app.common.DimenUtils;
import app.common.ToastUtils;

public class BmFileExamineDialog extends Dialog {

    private Context mContext;

    private TextView tv_dialog_commit;
    private ImageView iv_dialog_back;

    private TextView tv_agree;//审核：通过
    private TextView tv_disagree;//审核：不通过
    private TextView tv_reason;//审核不通过选择原因

    private EditText et_examine_explain;
    private TextView tv_dialog_reason;
    private RecyclerView rvTag;

    /**
     * 审核不通过才选择原因
     */
    private List<ReportReasonEntity> reaSonList;
    private List<ArchiveBean> datas;

    private View contentView;
    /**
     * A value of -1 means no reason has been chosen yet; it is passed to ListPopupAdapter to mark
     * the current row.
     */
    private int selectedPosition = -1;
    private PopupWindow popupWindow;

    private final int FLAG_UNSELECT = -1;//未选
    private final int FLAG_AGREE = 0;//通过
    private final int FLAG_DISAGREE = 1;//不通过
    private int agreeState = FLAG_UNSELECT;

    private ExamineCommitListener listener;


    public BmFileExamineDialog(Context context, List<ReportReasonEntity> reaSonList, List<ArchiveBean> datas, ExamineCommitListener listener) {
        super(context);
        mContext = context;
        this.reaSonList = reaSonList;
        this.listener = listener;
        this.datas = datas;
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            WindowUtils.applyWindowStyle(0, getWindow());
        }
        contentView = View.inflate(context, R.layout.dialog_file_examine, null);
        setContentView(contentView);
        initView();
    }


    @SuppressLint("CheckResult")
    private void initView() {
        tv_dialog_commit = findViewById(R.id.tv_dialog_commit);
        iv_dialog_back = findViewById(R.id.iv_dialog_back);
        tv_agree = findViewById(R.id.tv_agree);
        tv_disagree = findViewById(R.id.tv_disagree);
        tv_reason = findViewById(R.id.tv_reason);
        et_examine_explain = findViewById(R.id.et_examine_explain);
        tv_dialog_reason = findViewById(R.id.tv_dialog_reason);
        rvTag = findViewById(R.id.rv_tag);
        // The tag grid has two columns and is backed by the datas list given to the constructor.
        final GridLayoutManager layout = new GridLayoutManager(mContext, 2);
        rvTag.setHasFixedSize(true);
        rvTag.setLayoutManager(layout);
        ArchiveItemAdapterRv adapter = new ArchiveItemAdapterRv(datas);
        rvTag.setAdapter(adapter);

        // throttleFirst drops clicks within one second of an accepted one, so a quick double tap
        // triggers a single dismiss, popup or commit.
        RxView.clicks(iv_dialog_back)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> dismiss());
        RxView.clicks(tv_reason)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showpopup(tv_reason, mContext, reaSonList, selectedPosition);
                });

        tv_agree.setOnClickListener(v -> {
            // The literals match FLAG_DISAGREE and FLAG_UNSELECT, so tapping pass while it is
            // already selected does nothing. Choosing pass hides the reason row but leaves its
            // text in place.
            if (agreeState == 1 || agreeState == -1) {
                agreeState = 0;
                tv_dialog_reason.setVisibility(View.GONE);
                tv_reason.setVisibility(View.GONE);

                tv_agree.setTextColor(getContext().getResources().getColor(R.color.color_white));
                tv_agree.setBackgroundResource(R.drawable.bm_shape_bg_color_5cb4ff_r4);

                tv_disagree.setTextColor(getContext().getResources().getColor(R.color.color_C4C4C4));
                tv_disagree.setBackgroundResource(R.drawable.bm_shape_stroke_bg_color_white_r4);
            }
        });

        // This mirrors the pass handler: the reason row is shown and the highlight styles are
        // swapped to the fail button.
        tv_disagree.setOnClickListener(v -> {
            if (agreeState == 0 || agreeState == -1) {
                agreeState = 1;
                tv_dialog_reason.setVisibility(View.VISIBLE);
                tv_reason.setVisibility(View.VISIBLE);

                tv_disagree.setTextColor(getContext().getResources().getColor(R.color.color_white));
                tv_disagree.setBackgroundResource(R.drawable.bm_shape_bg_color_5cb4ff_r4);

                tv_agree.setTextColor(getContext().getResources().getColor(R.color.color_C4C4C4));
                tv_agree.setBackgroundResource(R.drawable.bm_shape_stroke_bg_color_white_r4);
            }
        });


        RxView.clicks(tv_dialog_commit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (this.listener != null) {
                        // The reason is read whatever the state, so a reason picked before
                        // switching to pass is still sent to commit.
                        String reason = tv_reason.getText().toString().trim();
                        String examineExplain = et_examine_explain.getText().toString().trim();
                        // The checks run in order: a result must be chosen, a reason is required
                        // only on fail, and the trimmed explanation must be 4 to 25 UTF-16 chars.
                        // For example, "  ab  " trims to "ab" with length 2 and is rejected.
                        if (this.agreeState == -1) {
                            ToastUtils.show(mContext, "请选择审核结果");
                            return;
                        } else if (this.agreeState == 1 && TextUtils.isEmpty(reason)) {
                            ToastUtils.show(mContext, "审核不通过时，需要选择原因");
                            return;
                        } else if (examineExplain.length() < 4 || examineExplain.length() > 25) {
                            ToastUtils.show(mContext, "请填写审核说明，必填，4~25字");
                            return;
                        }
                        // The pattern is compiled on each accepted submit and checked only after
                        // the length rule passes.
                        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                        if (!TextUtils.isEmpty(examineExplain) && emoji.matcher(examineExplain).find()) {
                            ToastUtils.show(mContext, "暂不支持表情");
                            return;
                        }

                        // trigger is true only for pass (state 0); a fail gives false.
                        boolean trigger = this.agreeState == 0 ? true : false;
                        // The selected tags come from the grid adapter as a single String,
                        // matching the examineTag parameter.
                        this.listener.commit(trigger, reason, examineExplain, adapter.getSelectList());
                        dismiss();
                    }
                });
    }


    /**
     * The parameters shadow the fields of the same names, but the item callback assigns
     * this.selectedPosition, so the choice survives into the next popup.
     */
    private void showpopup(View view, Context mContext, List<ReportReasonEntity> reaSonList, int selectedPosition) {
        if (mContext == null) return;
        if (reaSonList == null || reaSonList.size() == 0) {
            ToastUtils.show(mContext, "数据错误");
            return;
        }
        View contentView = View.inflate(mContext, R.layout.popup_list, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(false);
        ListPopupAdapter adapter = new ListPopupAdapter(reaSonList, selectedPosition);
        recyclerView.setAdapter(adapter);

        // The popup matches the anchor's width and opens 3 dp below it; a background drawable is
        // set so that outside touches can dismiss it.
        popupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, DimenUtils.INSTANCE.dpToPxFromContext(BaseApplication.appInstance, 3));
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            popupWindow.dismiss();
            // The bounds check keeps the lookup from going out of range if the list is shorter
            // than the clicked position.
            if (reaSonList != null && reaSonList.size() > position) {
                this.selectedPosition = position;
                tv_reason.setText(reaSonList.get(position).getContent());
            }
        });
    }


    public interface ExamineCommitListener {
        /**
         * result is true for pass; reason may be empty when the result is pass.
         */
        void commit(boolean result, String reason, String examineExplain, String examineTag);
    }
}
