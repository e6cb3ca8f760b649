/*
 * Shows the item a complaint is about, lets the user pick one reason from a list and add a
 * description, and submits the complaint through a presenter. initView reads the flag and b_id
 * extras, builds the presenter with them, starts loading and sets up the single-choice reason
 * list. The presenter answers through onDetailLoaded, which stores complaintDetail, fills the
 * header views and replaces the list data with the first reason preselected. The action bar's
 * right title submits: it reads the checked reason and the description and returns early unless
 * flag, b_id, user ID, nickname and reason title are all present. showComplaintResult then shows a
 * confirmation dialog on state 1 and a toast otherwise.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.core.base.BaseActivity;
import app.forum.core.data.model.bean.ComplaintInfo;
import app.forum.core.data.model.bean.ComplaintReason;
import app.forum.core.ui.adapter.ComplaintAdapter;
import app.forum.core.ui.mvp.presenter.ComplaintPresenter;
import app.forum.core.ui.view.ComplaintView;
import app.common.ImageLoader;
import app.common.ToastUtils;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialog;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/forum/ComplaintActivity")
public class ComplaintActivity extends BaseActivity implements ComplaintView {

    @BindView(R.id.actionBar)
    public SyvimexActionBar actionBar;
    @BindView(R.id.iv_complaint_portrait)
    public CircleImageView mIvComplaintPortrait;
    @BindView(R.id.tv_complaint_nick)
    public TextView mIvComplaintNick;
    @BindView(R.id.tv_complaint_content)
    public TextView mIvComplaintContent;
    @BindView(R.id.iv_complaint_image)
    public ImageView mIvComplaintImage;
    @BindView(R.id.rv_complaint_list)
    public RecyclerView mRvComplaintList;
    @BindView(R.id.et_complaint_describe)
    public EditText mEtComplaintDescribe;
    @BindView(R.id.layout_complaint_image)
    public LinearLayout mLayoutComplaintImage;
    @BindView(R.id.tv_complaint_explain)
    public TextView mTvComplaintExplain;

    /**
     * Stays null until onDetailLoaded runs; both bindData and the submit handler check for that
     * before reading data.
     */
    public ComplaintInfo complaintDetail;
    public ComplaintPresenter presenter;
    /**
     * Chooses the content field bindData shows, with TYPE_ZERO, TYPE_ONE and TYPE_TWO mapping to
     * postContent, commentContent and replyContent; it is also passed unchanged to the presenter
     * and to submitComplaint.
     */
    public String flag;
    public String bId;
    public List<ComplaintReason> complaintItems;
    public ComplaintAdapter complaintAdapter;
    /**
     * selectedId and selectedTitle are copied from the checked reason at submit time; if no reason
     * is checked they keep whatever values they already held.
     */
    public int selectedId;
    public String selectedTitle;
    public String describeText;
    public final static String TYPE_ZERO = "0";
    public final static String TYPE_ONE = "1";
    public final static String TYPE_TWO = "2";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Extras are read only when a bundle exists; without one, flag and bId stay null and every
        // submit returns early.
        if (getIntent().getExtras() != null) {
            flag = getIntent().getStringExtra("flag");
            bId = getIntent().getStringExtra("b_id");
        }
        initActionBar();
        // The presenter receives the flag and b_id read above, and loading of the complaint
        // details starts right after.
        presenter = new ComplaintPresenter(this, this,flag,bId);
        presenter.loadComplaintInfo();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ComplaintActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvComplaintList.setLayoutManager(layoutManager);
        complaintItems = new ArrayList<>();
        complaintAdapter = new ComplaintAdapter(complaintItems);
        mRvComplaintList.setAdapter(complaintAdapter);
        // Keeps the choice single: every reason is unchecked, then the tapped one is checked and
        // the whole list redrawn. For example, tapping position 2 of three reasons leaves only
        // index 2 checked. complaintItems is read at tap time, and by then onDetailLoaded has
        // pointed it at the loaded reason list.
        complaintAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (ComplaintReason items :
                    complaintItems) {
                items.setChecked(false);
            }
            complaintItems.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });
        // While a finger is on the description box, the parent is asked not to intercept touches,
        // so dragging scrolls the multi-line text rather than the parent. On ACTION_UP the parent
        // regains interception, with ACTION_MASK stripping the pointer-index bits first. Returning
        // false lets the EditText still handle the event itself.
        mEtComplaintDescribe.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.getBackBtn().setOnClickListener(view -> finish());
        actionBar.setMiddleTitleWithColor("投诉", R.color.black_000000);
        actionBar.setRightTitleWithColor("提交", R.color.color_505050);
        actionBar.getRightTitle().setOnClickListener(view -> {
            // The first checked reason wins. Because onDetailLoaded preselects the first reason,
            // an untouched list submits reason 0.
            if (complaintItems != null && complaintItems.size() > 0) {
                for (ComplaintReason complaintItem :
                        complaintItems) {
                    if (complaintItem.isChecked()) {
                        selectedTitle = complaintItem.title;
                        selectedId = complaintItem.id;
                        break;
                    }
                }
            }
            // describeText may end up empty, because no guard below checks it.
            if (mEtComplaintDescribe.getText() != null) {
                describeText = String.valueOf(mEtComplaintDescribe.getText());
            }
            if (TextUtils.isEmpty(flag)) {
                return;
            }
            if (TextUtils.isEmpty(bId)) {
                return;
            }
            // If details never loaded, submit returns here instead of reading complaintDetail.data.
            if (null == complaintDetail || TextUtils.isEmpty(complaintDetail.data.userId)) {
                return;
            }
            if (TextUtils.isEmpty(complaintDetail.data.nickname)) {
                return;
            }
            if (TextUtils.isEmpty(String.valueOf(selectedId))) {
                return;
            }
            // A missing title means no reason was chosen, so submit returns here.
            if (TextUtils.isEmpty(selectedTitle)) {
                return;
            }
            presenter.submitComplaint(flag, bId, complaintDetail.data.userId, complaintDetail.data.nickname,
                    selectedId, selectedTitle, describeText);
        });
    }

    @Override
    public void onDetailLoaded(ComplaintInfo complaint) {
        // The header is bound before the reason list is replaced; bindData reads only
        // complaintDetail, so this order does not affect it.
        complaintDetail = complaint;
        bindData();
        // The field is repointed at the loaded list, so the click handler and the submit loop read
        // the same objects the adapter shows.
        complaintItems = complaint.data.reasonList;
        if (null != complaintItems && complaintItems.size() > 0) {
            complaint.data.reasonList.get(0).setChecked(true);
        }
        // setNewData hands that same list to the adapter, replacing the empty list it was created
        // with.
        complaintAdapter.setNewData(complaint.data.reasonList);
    }

    @Override
    public void showComplaintResult(MsgInfo complaintResult) {
        // State 1 opens a confirm dialog whose listener closes the screen only when it reports
        // flag 3; any other state shows the result's msg as a toast.
        if (complaintResult.state == 1) {
            CommonDialogUtils.INSTANCE.createConfirmDialog(context,
                    getString(R.string.dz_complaint_succeed),
                    getString(R.string.dz_complaint_succeed_context),
                    (CommonDialog.OnDialogClickListener) (dialog, flag) -> {
                        // This lambda parameter named flag shadows the activity's flag field.
                        if (flag == 3) {
                            this.finish();
                        }
                    }).show();
        } else {
            ToastUtils.show(this, complaintResult.msg);
        }
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_post_complaint);
    }

    private void bindData() {
        if (null == complaintDetail) {
            return;
        }
        ImageLoader.INSTANCE.loadImageWithPlaceholder(this, complaintDetail.data.headUrl,
                mIvComplaintPortrait, R.drawable.bm_default_icon);
        mIvComplaintNick.setText(complaintDetail.data.nickname);
        mTvComplaintExplain.setText(getResources().getString(R.string.dz_complaint_hint));
        // An empty text for the chosen flag hides the content view, as does a flag outside the
        // three types; non-empty text is rendered from HTML.
        switch (flag) {
            case TYPE_ZERO:
                if (TextUtils.isEmpty(complaintDetail.data.postContent)) {
                    mIvComplaintContent.setVisibility(View.GONE);
                } else {
                    mIvComplaintContent.setText(Html.fromHtml(complaintDetail.data.postContent));
                }
                break;
            case TYPE_ONE:
                if (TextUtils.isEmpty(complaintDetail.data.commentContent)) {
                    mIvComplaintContent.setVisibility(View.GONE);
                } else {
                    mIvComplaintContent.setText(Html.fromHtml(complaintDetail.data.commentContent));
                }
                break;
            case TYPE_TWO:
                if (TextUtils.isEmpty(complaintDetail.data.replyContent)) {
                    mIvComplaintContent.setVisibility(View.GONE);
                } else {
                    mIvComplaintContent.setText(Html.fromHtml(complaintDetail.data.replyContent));
                }
                break;
            default:
                mIvComplaintContent.setVisibility(View.GONE);
                break;
        }
        // Only the first image is shown; with a null or empty list, the whole image row is hidden.
        if (null == complaintDetail.data.imgList || complaintDetail.data.imgList.isEmpty()) {
            mLayoutComplaintImage.setVisibility(View.GONE);
        } else {
            ImageLoader.INSTANCE.loadImageWithPlaceholder(this,
                    complaintDetail.data.imgList.get(0).b_img_url,
                    mIvComplaintImage, R.drawable.default_show);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_complaint;
    }

    @Override
    public void showLoading(String loadingMessage) {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * showMessage and showError ignore their messages, so this screen surfaces only the loading
     * state, through the progress dialog.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
