/*
 * Shows a screen where the user rewards the author of a post, reply or comment with "dou" and adds
 * a short message to it. The launch extras give the target id, the reward type and a user-state
 * flag, and initData passes them to a RewardPresenter. The presenter's callbacks either fill the
 * screen (onRewardInfoLoaded) or swap in an offline or load-failed panel. Only after data arrives
 * does initRewardView split the tier phrase lists and initEvent wire the tier radios, the two text
 * fields, the refresh icon and the send button. The amount comes from the checked radio
 * (defaultDouNum) or the custom field, and the matching tier's phrases feed the message hint,
 * which is sent as the message when the user types none.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvenix.pellanix.basecommons.weight.ForumRadioGroup;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.RewardBean;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import animation.PropertyAnimator;
import lib.common.base.system.helper.AppHelper;
import app.common.ImageLoader;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import app.common.ToastUtils;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;
import app.base.common.ui.utils.HeadFrameBinder;
import app.forum.core.base.BaseActivity;
import lib.forum.core.data.bean.reward.RewardResult;
import lib.forum.core.mvp.presenter.RewardPresenter;
import lib.forum.core.mvp.view.RewardView;
import app.rx.binding.view.RxClicks;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class RewardDialogActivity extends BaseActivity implements RewardView {

    /**
     * Header views for the target user (avatar, frame, title badge row, name); all are filled in
     * onRewardInfoLoaded.
     */
    @BindView(R.id.mHvRewardHeadphoto)
    public CircleImageView mHvRewardHeadphoto;
    @BindView(R.id.iv_head_frame)
    public ImageView mIvHeadFrame;
    @BindView(R.id.iv_touxian)
    public LinearLayout mIv_touxian;
    @BindView(R.id.mTvRewardAdminname)
    public TextView mTvRewardAdminname;
    @BindView(R.id.mTvRewardPostsign)
    public TextView mTvRewardPostsign;
    @BindView(R.id.mTvRewardRewardnumb)
    public TextView mTvRewardRewardnumb;
    @BindView(R.id.mTvRewardBmbeansnumb)
    public TextView mTvRewardBmbeansnumb;
    @BindView(R.id.mIvRewardIcon)
    public ImageView mIvRewardIcon;
    @BindView(R.id.mRgRewardGroup)
    public ForumRadioGroup mRgRewardGroup;
    /**
     * Message field. When it is left empty on send, its current hint is sent as the message, so
     * the hint logic below decides what the user actually sends.
     */
    @BindView(R.id.mEtReward)
    public EditText mEtReward;
    @BindView(R.id.mBtnReward)
    public Button mBtnReward;
    @BindView(R.id.mIvRewardRefresh)
    public ImageView mIvRewardRefresh;
    @BindView(R.id.mLl_content)
    public LinearLayout mLl_content;
    @BindView(R.id.mLlRewardMore)
    public LinearLayout mLlRewardMore;
    @BindView(R.id.mLlRewardList)
    public LinearLayout mLlRewardList;
    /**
     * Shown in place of the content when a load callback finds the network up; tapping it retries.
     */
    @BindView(R.id.id_activity_loadlose)
    public LinearLayout loadlose;
    /**
     * Shown in place of the content when a load callback finds no network; tapping it retries.
     */
    @BindView(R.id.id_activity_offline)
    public LinearLayout offline;

    /**
     * Target id from the "b_foreign_id" extra, passed unchanged to every load and send call and to
     * the record screen.
     */
    public String foreignId;
    /**
     * "1" labels the target as post author, "2" as reply author and anything else as replier; it
     * is also forwarded to the presenter and the record screen.
     */
    public String rewardType;
    /**
     * Only "0" lets the send handler go on; any other value gets the cannot-reward-yourself toast.
     */
    public String userState;
    /**
     * Reward tiers from the server; indexes 0 to 4 map in order to the five radio buttons, and any
     * further entries are ignored.
     */
    public List<RewardBean.DataEntity.ListBRewardDefaultDouEntity> defaultDouList;
    public RewardPresenter presenter;
    /**
     * Null until the first successful load; the amount checks later read max_dou and
     * lastSyvimexDouNum from it.
     */
    public RewardBean.DataEntity rewardData;
    /**
     * Obtained in initRewardView, so it is null before data loads; resetInput checks for that.
     */
    public InputMethodManager inputMethodManager;
    /**
     * The five tier radios. Their labels come from the tier list, and checking one drives the
     * group listener set in initEvent.
     */
    @BindView(R.id.rb_reward_one)
    public RadioButton mRb_one;
    @BindView(R.id.rb_reward_two)
    public RadioButton mRb_two;
    @BindView(R.id.rb_reward_three)
    public RadioButton mRb_three;
    @BindView(R.id.rb_reward_four)
    public RadioButton mRb_four;
    @BindView(R.id.rb_reward_five)
    public RadioButton mRb_five;
    /**
     * Custom amount field; a non-empty value here overrides the checked tier's amount on send.
     */
    @BindView(R.id.et_other)
    public EditText mEt_other;
    /**
     * 记录当前选中的八门豆数
     */
    public int selectedDouNum;
    /**
     * Set from the checked tier's dou_num and reset to 0 when the custom field is touched; the
     * send handler reads 0 as "nothing chosen".
     */
    public int defaultDouNum;  //记录默认选中的八门豆数（默认选中了几第几个，最小的那个）
    /**
     * Tier phrase lists split on ";". Tier one is split in onRewardInfoLoaded. Tiers two to five
     * are split in initRewardView and stay null unless exactly five tiers arrived.
     */
    public String[] wordsOne;
    public String[] wordsTwo;
    public String[] wordsThree;
    public String[] wordsFour;
    public String[] wordsFive;
    /**
     * Created in initRewardView; nextInt(length) picks a phrase index, e.g. length 4 gives 0 to 3.
     */
    public Random random;
    /**
     * Target's ba_men_id, or "" when it is missing; sent as the receiver id.
     */
    public String userSyvimexId;
    /**
     * Same id, but it stays null when userCenterData is missing; the "more records" click requires
     * it to be non-empty.
     */
    public String rewardUserId;
    /**
     * Time of the last non-empty edit in the custom field, used for the 500 ms hint throttle.
     */
    public long lastClickTime; //记录上次输入时间
    /**
     * Reused for every record row while inflating, so after the loop only the last row's views
     * remain in these fields.
     */
    public CircleImageView itemHeadPhoto;
    public TextView itemBmbeans;
    public TextView itemReply;

    /**
     * Tier bounds. Tiers one to four match min <= n < max, tier five matches min <= n <= max, and
     * anything above tier five's max also uses tier five. For example, if tier one is 1..10 and
     * tier two is 10..50, then n = 9 is tier one and n = 10 is tier two. Bounds of tiers that were
     * not sent stay 0.
     */
    public int rewardOneMin;
    public int rewardOneMax;
    public int rewardTwoMin;
    public int rewardTwoMax;
    public int rewardThreeMin;
    public int rewardThreeMax;
    public int rewardFourMin;
    public int rewardFourMax;
    public int rewardFiveMin;
    public int rewardFiveMax;

    /**
     * Mirrors the custom field's focus through its focus listener; the refresh handler reads it.
     */
    public boolean otherFocused = false;
    /**
     * 输入框获取到焦点，默认为false
     */
    public boolean rewardFocused = false;
    /**
     * Cleared when the custom field is touched and set again by resetInput on a tier choice. The
     * refresh handler randomizes by the checked tier only while this is true.
     */
    public boolean hintAllowed = true;

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; the bound ids must exist in it.
        return R.layout.dz_layout_reward;
    }

    @Override
    public void initData() {

        // If there are no extras, the three strings stay null and are passed to the presenter that
        // way.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            foreignId = extras.getString("b_foreign_id");
            rewardType = extras.getString("reward_type");
            userState = extras.getString("user_state");
        }
        requestData();

        // Checks tier one before any listener exists (listeners are added in initEvent after data
        // loads), so no hint is set here; onRewardInfoLoaded sets tier one's first phrase instead.
        mRgRewardGroup.check(mRb_one.getId());
        mEt_other.clearFocus();
        mEtReward.clearFocus();
        // 设置弹框EditText禁止光标闪烁
        mEt_other.setFocusable(false);
        mEtReward.setFocusable(false);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // The presenter made here is reused by the retry taps and by every send.
        presenter = new RewardPresenter(this, this);
        presenter.loadRewardInfo(foreignId, rewardType);
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_post_reward_page);
    }

    /**
     * 设置数据
     */
    @Override
    public void onRewardInfoLoaded(RewardBean data) {

        // Hides both error panels before showing the content, so a retry that succeeds replaces
        // them.
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        if (mLl_content != null) {
            mLl_content.setVisibility(View.VISIBLE);
        }
        // With null data the whole fill-in below is skipped, but initRewardView still runs and
        // wires the events.
        rewardData = data.data;
        if (rewardData != null) {
            //用户信息

            if (rewardData.userCenterData != null && rewardData.userCenterData.ba_men_id != null && !TextUtils.isEmpty(rewardData.userCenterData.ba_men_id)) {
                // Falls back to "" so that the receiver id is non-null once data has loaded.
                userSyvimexId = rewardData.userCenterData.ba_men_id;
            } else {
                userSyvimexId = "";
            }
            if (rewardData.userCenterData != null) {
                rewardUserId = rewardData.userCenterData.ba_men_id;
            }

            //头像
            if (rewardData.userCenterData != null) {
                ImageLoader.loadHeadImage(this, rewardData.userCenterData.new_head_url, mHvRewardHeadphoto, R.drawable.bm_default_icon);
            }
            // The frame is shown only when its url is non-empty; INVISIBLE keeps its space in the
            // layout.
            if (rewardData.userCenterData != null && rewardData.userCenterData.user_head_frame != null && !TextUtils.isEmpty(rewardData.userCenterData.user_head_frame.url)) {
                ImageLoader.loadFrame(this, rewardData.userCenterData.user_head_frame.url, mIvHeadFrame);
                mIvHeadFrame.setVisibility(View.VISIBLE);
            } else {
                mIvHeadFrame.setVisibility(View.INVISIBLE);
            }

            new HeadFrameBinder(context, rewardData.userCenterData, mIv_touxian);

            //昵称
            if (rewardData.userCenterData != null && rewardData.userCenterData.user_nick != null && !TextUtils.isEmpty(rewardData.userCenterData.user_nick)) {
                mTvRewardAdminname.setText(rewardData.userCenterData.user_nick);
            }

            //发帖或者回帖
            if (rewardType.equals("1")) {
                mTvRewardPostsign.setText("发帖作者");
            } else if (rewardType.equals("2")) {
                mTvRewardPostsign.setText("回帖作者");
            } else {
                mTvRewardPostsign.setText("回复人");
            }
            mTvRewardPostsign.setVisibility(View.VISIBLE);

            //打赏人数
            mTvRewardRewardnumb.setText(String.valueOf(rewardData.reward_user_num) + "人打赏");

            //八门豆总数
            mTvRewardBmbeansnumb.setText("当前八门豆:" + String.valueOf(rewardData.lastSyvimexDouNum));
            //默认打赏的八门豆
            if (rewardData.list_b_reward_default_dou != null) {
                // Each index sets the matching radio label and tier bounds. Index 0 also sets tier
                // one's phrases, puts its first phrase in the hint and sets defaultDouNum,
                // matching the radio checked in initData. For example, dou_num 10 at index 0 gives
                // the label "10" and defaultDouNum 10.
                defaultDouList = rewardData.list_b_reward_default_dou;
                for (int i = 0; i < defaultDouList.size(); i++) {
                    if (i == 0) {
                        mRb_one.setText(String.valueOf(defaultDouList.get(i).dou_num));
                        wordsOne = defaultDouList.get(i).default_words.split(";");
                        mEtReward.setHint(wordsOne[i]);
                        //默认选中了第一个按钮
                        defaultDouNum = defaultDouList.get(i).dou_num;
                        rewardOneMin = defaultDouList.get(i).min_num;
                        rewardOneMax = defaultDouList.get(i).max_num;
                    } else if (i == 1) {
                        mRb_two.setText(String.valueOf(defaultDouList.get(i).dou_num));
                        rewardTwoMin = defaultDouList.get(i).min_num;
                        rewardTwoMax = defaultDouList.get(i).max_num;
                    } else if (i == 2) {
                        mRb_three.setText(String.valueOf(defaultDouList.get(i).dou_num));
                        rewardThreeMin = defaultDouList.get(i).min_num;
                        rewardThreeMax = defaultDouList.get(i).max_num;
                    } else if (i == 3) {
                        mRb_four.setText(String.valueOf(defaultDouList.get(i).dou_num));
                        rewardFourMin = defaultDouList.get(i).min_num;
                        rewardFourMax = defaultDouList.get(i).max_num;
                    } else if (i == 4) {
                        mRb_five.setText(String.valueOf(defaultDouList.get(i).dou_num));
                        rewardFiveMin = defaultDouList.get(i).min_num;
                        rewardFiveMax = defaultDouList.get(i).max_num;
                    }
                }
            }
            //打赏记录
            if (rewardData.list_Show_reward_record_short != null) {
                // The rows are removed and rebuilt on every load, so a retry that succeeds does
                // not duplicate them.
                mLlRewardList.setVisibility(View.VISIBLE);
                List<RewardBean.DataEntity.ListShowRewardRecordShortEntity> list_Show_reward_record_short = rewardData.list_Show_reward_record_short;
                mLlRewardList.removeAllViews();
                // The row count comes from size_list_Show_reward_record_short rather than from the
                // list's size; each index reads the same position in the list.
                for (int i = 0; i < rewardData.size_list_Show_reward_record_short; i++) {
                    View itemReward = View.inflate(this, R.layout.dz_item_reward_list, null);

                    itemHeadPhoto = itemReward.findViewById(R.id.hv_item_reward_headphoto);
                    itemBmbeans = itemReward.findViewById(R.id.tv_item_reward_bmbeans);
                    itemReply = itemReward.findViewById(R.id.tv_item_reward_reply);
                    ImageView ivHeadFrame = itemReward.findViewById(R.id.iv_head_frame);
                    //头像
                    ImageLoader.loadHeadImage(this, list_Show_reward_record_short.get(i).new_head_url, itemHeadPhoto, R.drawable.bm_default_icon);
                    if (list_Show_reward_record_short.get(i).user_head_frame != null && !TextUtils.isEmpty(list_Show_reward_record_short.get(i).user_head_frame.url)) {
                        ImageLoader.loadFrame(this, list_Show_reward_record_short.get(i).user_head_frame.url, ivHeadFrame);
                        ivHeadFrame.setVisibility(View.VISIBLE);
                    } else {
                        ivHeadFrame.setVisibility(View.INVISIBLE);
                    }

                    //打赏语
                    if (list_Show_reward_record_short.get(i).reward_words != null && !TextUtils.isEmpty(list_Show_reward_record_short.get(i).reward_words)) {
                        // Rows without reward words keep the text from the item layout.
                        itemReply.setText(list_Show_reward_record_short.get(i).reward_words);
                    }
                    //八门豆数
                    itemBmbeans.setText("+" + String.valueOf(list_Show_reward_record_short.get(i).syvimex_dou_num) + "八门豆");
                    mLlRewardList.addView(itemReward);
                }
            } else {
                mLlRewardList.setVisibility(View.GONE);
            }
        }
        // 默认设置数据
        initRewardView();
    }

    /**
     * onLoadFailed, onLoadError and showError share one rule: the content is hidden, then the
     * offline panel shows when there is no network and the load-failed panel shows otherwise. msg
     * is not displayed.
     */
    @Override
    public void onLoadFailed(String msg) {
        if (!AppHelper.isNetworkAvailable()) {
            if (mLl_content != null) {
                mLl_content.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLl_content != null) {
                mLl_content.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same panel switching as onLoadFailed.
     */
    @Override
    public void onLoadError(String msg) {
        if (!AppHelper.isNetworkAvailable()) {
            if (mLl_content != null) {
                mLl_content.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLl_content != null) {
                mLl_content.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Same panel switching as onLoadFailed.
     */
    @Override
    public void showError(String msg) {

        if (!AppHelper.isNetworkAvailable()) {
            if (mLl_content != null) {
                mLl_content.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLl_content != null) {
                mLl_content.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Either panel hides itself and repeats the same load with the presenter from requestData; a
     * success then shows the content.
     */
    @OnClick({R.id.id_activity_loadlose, R.id.id_activity_offline})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.id_activity_loadlose) {
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
            presenter.loadRewardInfo(foreignId, rewardType);
        } else if (id == R.id.id_activity_offline) {
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            presenter.loadRewardInfo(foreignId, rewardType);
        }
    }

    @Override
    public void onSelfNotBoundPhone(String msg) {
        // The send handler disables the button before calling the presenter, so this callback and
        // the result callbacks make it clickable again.
        mBtnReward.setClickable(true);
        // The dialog offers cancel and bind; the listener opens the phone-binding route only when
        // which equals 3.
        CommonDialogUtils.createDialog(RewardDialogActivity.this, "您当前还未绑定手机号码，请绑定后再进行打赏！", "取消", "立即绑定", (dialog, which) -> {
            // 点击"立即绑定"跳转绑定手机页面
            if (which == 3) {
                RouterUtils.Companion.navigate("/userCenter/BindTelActivity");
            }
        }).show();
    }

    @Override
    public void onTargetNotBoundPhone(String msg) {
        mBtnReward.setClickable(true);
        // The target cannot receive the reward, so the dialog stays open and only a toast is
        // shown.
        ToastUtils.show(RewardDialogActivity.this, "您打赏的用户未绑定手机号码，无法进行打赏！");
    }

    @Override
    public void onRewardFailed(String msg) {
        if (mBtnReward != null) {
            mBtnReward.setClickable(true);
        }
        // Shows the server message if there is one, otherwise a generic failure toast;
        // onRewardError does the same.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(RewardDialogActivity.this, msg);
        } else {
            ToastUtils.show(RewardDialogActivity.this, "打赏失败");
        }
    }

    @Override
    public void onRewardError(String msg) {
        if (mBtnReward != null) {
            mBtnReward.setClickable(true);
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(RewardDialogActivity.this, msg);
        } else {
            ToastUtils.show(RewardDialogActivity.this, "打赏失败");
        }
    }

    /**
     * 打赏成功
     *
     * @param msg
     */
    @Override
    public void onRewardSuccess(RewardResult msg) {
        mBtnReward.setClickable(true);
        ToastUtils.show(RewardDialogActivity.this, "打赏成功！");
        // Result code 1003 tells the caller that the reward went through; finish then closes the
        // dialog.
        setResult(1003);
        finish();
    }

    /**
     * 默认设置数据
     */
    private void initRewardView() {
        // Tiers two to five get phrase lists only when exactly five tiers arrived. Otherwise those
        // arrays stay null, and the radio listener, setTierHint and applyRandomHint all check for
        // null before using them.
        if (defaultDouList != null && defaultDouList.size() == 5) {
            wordsTwo = defaultDouList.get(1).default_words.split(";");
            wordsThree = defaultDouList.get(2).default_words.split(";");
            wordsFour = defaultDouList.get(3).default_words.split(";");
            wordsFive = defaultDouList.get(4).default_words.split(";");
        }
        // Random and the input method manager are created before initEvent, so the handlers it
        // registers can use them.
        random = new Random();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initEvent();
    }

    /**
     * 事件监听
     */
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    private void initEvent() {

        // On a tier choice this shows a random phrase from that tier as the hint, sets
        // defaultDouNum to the tier's amount, then calls resetInput to empty and unfocus the
        // fields. An id that matches no branch, such as after clearCheck, changes nothing.
        mRgRewardGroup.setOnCheckedChangeListener(new ForumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ForumRadioGroup group, @IdRes int checkedId) {

                //设置hint
                if (checkedId == R.id.rb_reward_one) {
                    if (wordsOne != null) {
                        mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                    }
                    if (defaultDouList != null) {
                        defaultDouNum = defaultDouList.get(0).dou_num;
                    }
                    resetInput();
                } else if (checkedId == R.id.rb_reward_two) {
                    if (wordsTwo != null) {
                        mEtReward.setHint(wordsTwo[random.nextInt(wordsTwo.length)]);
                    }
                    if (rewardData != null && defaultDouList != null) {
                        defaultDouNum = defaultDouList.get(1).dou_num;
                    }
                    resetInput();
                } else if (checkedId == R.id.rb_reward_three) {
                    if (wordsThree != null) {
                        mEtReward.setHint(wordsThree[random.nextInt(wordsThree.length)]);
                    }
                    if (rewardData != null && defaultDouList != null) {
                        defaultDouNum = defaultDouList.get(2).dou_num;
                    }
                    resetInput();
                } else if (checkedId == R.id.rb_reward_four) {
                    if (wordsFour != null) {
                        mEtReward.setHint(wordsFour[random.nextInt(wordsFour.length)]);
                    }
                    if (rewardData != null && defaultDouList != null) {
                        defaultDouNum = defaultDouList.get(3).dou_num;
                    }
                    resetInput();
                } else if (checkedId == R.id.rb_reward_five) {
                    if (wordsFive != null) {
                        mEtReward.setHint(wordsFive[random.nextInt(wordsFive.length)]);
                    }
                    if (rewardData != null && defaultDouList != null) {
                        defaultDouNum = defaultDouList.get(4).dou_num;
                    }
                    resetInput();
                }
            }
        });
        // The touch makes the message field focusable and focuses it. Returning false lets the
        // EditText still handle the touch, so the cursor and keyboard appear.
        mEtReward.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEtReward.setFocusable(true);
                mEtReward.setFocusableInTouchMode(true);
                mEtReward.requestFocus();
                // 不拦截，则继续向下执行 触摸事件会下发到你的输入框，触发光标闪烁
                return false;
            }
        });

        // Touching the custom field switches to a free amount. It clears the radio check, disables
        // tier-driven hints and zeroes defaultDouNum, so a blank custom amount counts as nothing
        // chosen on send.
        mEt_other.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEt_other.setFocusable(true);
                mEt_other.setFocusableInTouchMode(true);
                mEt_other.requestFocus();
                /*
                要让其中一个RadioButton不被选中，可以使用RadioGroup中的clearCheck()方法，这样才能取消RadioButton的选中状态。
                当其他RadioButton被选中时，该RadioButton会自动取消选中，也可以选中另一个RadioButton的方法是跟其它RadioButton一样，选中当前RadioButton，其它RadioButton就会自动不被选中。
                 */
                hintAllowed = false;
                mRgRewardGroup.clearCheck();
                defaultDouNum = 0;
                // 不拦截，则继续向下执行 触摸事件会下发到你的输入框，触发光标闪烁
                return false;
            }
        });

        //监听另外一个EditText是否获取焦点
        mEt_other.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // These focus flags decide which branch the refresh handler takes.
                if (hasFocus) {
                    otherFocused = true;
                } else {
                    otherFocused = false;
                }
            }
        });
        //监听打赏语EditText是否获取焦点
        mEtReward.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rewardFocused = true;
                } else {
                    rewardFocused = false;
                }
            }
        });
        //监听另外一个EditText内容变化

        mEt_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //当前输入中是否有内容
                if (!TextUtils.isEmpty(s)) {

                    //第一个不能为0
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        // Removing a leading zero edits s, which calls this watcher again with the
                        // shortened text, e.g. "05" becomes "5". Returning skips the checks on the
                        // stale value. A lone "0" has length 1 and is kept, so it parses to 0.
                        s.replace(0, 1, "");
                        return;
                    } else {
                        // The button is enabled only when the amount is at most both max_dou and
                        // the balance lastSyvimexDouNum. For example, with max_dou 100, balance 50
                        // and input 60, the button is greyed out and not clickable.
                        int number = Integer.parseInt(s.toString());
                        if (number <= rewardData.max_dou) {
                            if (number <= rewardData.lastSyvimexDouNum) {
                                mBtnReward.setClickable(true);
                                mBtnReward.setBackgroundResource(R.drawable.dz_reward_btn_bg);
                            } else {
                                mBtnReward.setClickable(false);
                                mBtnReward.setBackgroundResource(R.drawable.dz_reward_btn_bg_groy);
                            }
                        } else {
                            mBtnReward.setClickable(false);
                            mBtnReward.setBackgroundResource(R.drawable.dz_reward_btn_bg_groy);
                        }
                        // lastClickTime is updated on every non-empty edit, so while the user
                        // types faster than 500 ms apart the hint stays the same. The first edit
                        // after a pause spins the icon and picks a new hint.
                        if (System.currentTimeMillis() - lastClickTime >= 500) {//距上次输入不少于500毫秒才刷新hint
                            rotateView(mIvRewardRefresh);
                            // Applies the tier range rule from the bounds fields. A number below
                            // tier one's min matches no branch and leaves the hint unchanged.
                            if (number >= rewardOneMin && number < rewardOneMax) {
                                mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                            } else if (number >= rewardTwoMin && number < rewardTwoMax) {
                                setTierHint(wordsTwo);
                            } else if (number >= rewardThreeMin && number < rewardThreeMax) {
                                setTierHint(wordsThree);
                            } else if (number >= rewardFourMin && number < rewardFourMax) {
                                setTierHint(wordsFour);
                            } else if (number >= rewardFiveMin && number <= rewardFiveMax) {
                                setTierHint(wordsFive);
                            } else if (number > rewardFiveMax) {
                                setTierHint(wordsFive);
                            }
                        }
                        //记录当前时间
                        lastClickTime = System.currentTimeMillis();
                    }
                } else {
                    // An emptied custom field re-enables the button; the send handler then falls
                    // back to defaultDouNum.
                    mBtnReward.setClickable(true);
                    mBtnReward.setBackgroundResource(R.drawable.dz_reward_btn_bg);
                }
            }
        });

        /**
         * 打赏
         */
        RxClicks.clicks(mBtnReward).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // throttleFirst keeps only the first tap in any 3 s window. The button is also
                // disabled here; the amount-rejection toasts below and the presenter callbacks
                // make it clickable again.
                mBtnReward.setClickable(false);
                //关闭软键盘
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                String other_beans = mEt_other.getText().toString();

                if (userState.equals("0")) {//非本人
                    if (TextUtils.isEmpty(other_beans)) {
                        // A blank custom field uses the checked tier's amount, which is 0 if the
                        // custom field was touched and then emptied.
                        selectedDouNum = defaultDouNum;
                    } else {
                        selectedDouNum = Integer.parseInt(other_beans);
                    }

                    //打赏金额不超过上限
                    if (selectedDouNum <= rewardData.max_dou) {
                        //八门豆总数
                        if (selectedDouNum <= rewardData.lastSyvimexDouNum && selectedDouNum != 0) {
                            // The four branches reduce to two choices. The amount is the custom
                            // text if it is non-empty, otherwise defaultDouNum. The message is the
                            // typed text if it is non-empty, otherwise the current hint. For
                            // example, with an empty custom field, tier amount 20 and no typed
                            // message, this sends "20" with the hint phrase.
                            String rewardMsg = mEtReward.getText().toString();
                            String hintContent = mEtReward.getHint().toString();
                            if (TextUtils.isEmpty(rewardMsg) && TextUtils.isEmpty(other_beans)) {
                                presenter.sendReward(String.valueOf(defaultDouNum), userSyvimexId, hintContent, foreignId, rewardType);
                            } else if (TextUtils.isEmpty(rewardMsg) && !TextUtils.isEmpty(other_beans)) {
                                presenter.sendReward(other_beans, userSyvimexId, hintContent, foreignId, rewardType);
                            } else if (!TextUtils.isEmpty(rewardMsg) && TextUtils.isEmpty(other_beans)) {
                                presenter.sendReward(String.valueOf(defaultDouNum), userSyvimexId, rewardMsg, foreignId, rewardType);
                            } else {
                                presenter.sendReward(other_beans, userSyvimexId, rewardMsg, foreignId, rewardType);
                            }
                        } else {
                            // A value of 0 means no tier was checked and no amount was typed; any
                            // other rejected value here is above the balance.
                            if (selectedDouNum == 0) {
                                mBtnReward.setClickable(true);
                                ToastUtils.show(RewardDialogActivity.this, "请选择或输入八门豆！");
                            } else {
                                mBtnReward.setClickable(true);
                                ToastUtils.show(RewardDialogActivity.this, "您没有那么多的八门豆！");
                            }

                        }
                    } else {
                        mBtnReward.setClickable(true);
                        ToastUtils.show(RewardDialogActivity.this, "打赏金额不能超过：" + rewardData.max_dou);
                    }
                } else {
                    ToastUtils.show(RewardDialogActivity.this, "不能打赏您自己！");
                }
            }
        });
        /**
         * 刷新Hint
         */
        RxClicks.clicks(mIvRewardRefresh).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // After spinning the icon, if either field is focused and the custom amount is
            // non-empty, the amount's tier decides the hint; "0" goes straight to tier one without
            // the range checks.
            rotateView(mIvRewardRefresh);
            if (otherFocused || rewardFocused) {
                if (!TextUtils.isEmpty(mEt_other.getText().toString())) {
                    String other_beans = mEt_other.getText().toString();
                    if (other_beans.equals("0")) { //此八门豆属于第一档
                        mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                    } else {
                        int number = Integer.parseInt(other_beans);
                        if (number >= rewardOneMin && number < rewardOneMax) {
                            mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                        } else if (number >= rewardTwoMin && number < rewardTwoMax) {
                            setTierHint(wordsTwo);
                        } else if (number >= rewardThreeMin && number < rewardThreeMax) {
                            setTierHint(wordsThree);
                        } else if (number >= rewardFourMin && number < rewardFourMax) {
                            setTierHint(wordsFour);
                        } else if (number >= rewardFiveMin && number <= rewardFiveMax) {
                            setTierHint(wordsFive);
                        } else if (number > rewardFiveMax) {
                            setTierHint(wordsFive);
                        }
                    }
                } else if (rewardFocused && hintAllowed) {

                    // The message field is focused and no custom amount has been touched since the
                    // last tier choice, so the checked tier supplies the phrase.
                    applyRandomHint();

                } else {
                    // Any other focused case, such as after touching and then emptying the custom
                    // field, falls back to tier one's phrases.
                    mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
                }
            } else {
                // When no field is focused, the checked tier decides; with nothing checked, the
                // hint is left as it is.
                applyRandomHint();
            }

        });
        /**
         * 更多的打赏记录
         */
        RxClicks.clicks(mLlRewardMore).throttleFirst(3, TimeUnit.SECONDS).subscribe(o -> {
            // Opens the full record list only when the target id is known, passing the same target
            // id and type along with it.
            if (!TextUtils.isEmpty(rewardUserId)) {
                Intent intent = new Intent(RewardDialogActivity.this, RewardRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("b_foreign_id", foreignId);
                bundle.putString("reward_type", rewardType);
                bundle.putString("reward_user_id", rewardUserId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * 刷新后的Hint
     */
    private void applyRandomHint() {
        //随机生成
        int radioButtonId = mRgRewardGroup.getCheckedRadioButtonId();
        // Chooses the phrase list by the checked radio. After clearCheck no radio is checked, so
        // no branch runs and the hint stays.
        if (radioButtonId == R.id.rb_reward_one) {
            if (wordsOne != null) {
                mEtReward.setHint(wordsOne[random.nextInt(wordsOne.length)]);
            }
        } else if (radioButtonId == R.id.rb_reward_two) {
            if (wordsTwo != null) {
                mEtReward.setHint(wordsTwo[random.nextInt(wordsTwo.length)]);
            }
        } else if (radioButtonId == R.id.rb_reward_three) {
            if (wordsThree != null) {
                mEtReward.setHint(wordsThree[random.nextInt(wordsThree.length)]);
            }
        } else if (radioButtonId == R.id.rb_reward_four) {
            if (wordsFour != null) {
                mEtReward.setHint(wordsFour[random.nextInt(wordsFour.length)]);
            }
        } else if (radioButtonId == R.id.rb_reward_five) {
            if (wordsFive != null) {
                mEtReward.setHint(wordsFive[random.nextInt(wordsFive.length)]);
            }
        }
    }

    /**
     * Picks a random phrase from the given tier list; a null list (a tier that was not sent)
     * leaves the hint unchanged.
     */
    private void setTierHint(String[] words) {
        if (words != null) {
            mEtReward.setHint(words[random.nextInt(words.length)]);
        }
    }

    /**
     * Runs after each tier choice. It re-allows tier hints, empties and unfocuses the custom field
     * so the radio amount applies, unfocuses the message field and hides the keyboard. The
     * isFocusable checks skip fields that have not been touched since the last reset.
     */
    private void resetInput() {
        hintAllowed = true;
        if (mEt_other.isFocusable()) {
            if (mEt_other.getText() != null && !TextUtils.isEmpty(mEt_other.getText())) {
                mEt_other.getText().clear();
            }

            mEt_other.clearFocus();
            mEt_other.setFocusable(false);
        }

        if (mEtReward.isFocusable()) {
            mEtReward.clearFocus();
            mEtReward.setFocusable(false);
        }
        if (inputMethodManager != null) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Spins the view two full turns, from 0 to 720 degrees, over 600 ms, as feedback when the hint
     * is refreshed.
     */
    private void rotateView(View view) {
        PropertyAnimator animator = PropertyAnimator.ofFloat(view, "rotation", new float[]{0f, 720f});
        animator.setDuration(600);
        animator.start();
    }

}
