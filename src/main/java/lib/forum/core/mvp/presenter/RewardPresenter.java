package lib.forum.core.mvp.presenter;

import android.content.Context;

import com.torvenix.pellanix.forum.bean.RewardBean;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;
import lib.forum.core.data.bean.reward.RewardResult;
import lib.forum.core.mvp.view.RewardView;

/**
 * The tipping page: loads the author, the bean tiers and the latest tips of a post (reward type 1),
 * reply (2) or comment (3), and sends a tip of beans with words.
 */
public class RewardPresenter extends BasePresenter<RewardView> {

    /** The states of a tip answer besides success (1). */
    public static final int SELF_NOT_BOUND_PHONE = 2;
    public static final int TARGET_NOT_BOUND_PHONE = 3;

    public final Context context;

    public RewardPresenter(Context context, RewardView view) {
        super(view);
        this.context = context;
    }

    public void loadRewardInfo(String foreignId, String rewardType) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("b_foreign_id", foreignId == null ? "" : foreignId);
        params.put("reward_type", rewardType == null ? "" : rewardType);
        request(ForumRetrofit.api().rewardInfo(params), new ApiCallback<RewardBean>() {
            @Override
            public boolean isSuccess(RewardBean body) {
                return true;
            }

            @Override
            public void onSuccess(RewardBean data) {
                if (data.state == 1 && data.data != null) {
                    view.onRewardInfoLoaded(data);
                } else {
                    view.onLoadFailed(data.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onLoadError(msg);
            }
        });
    }

    public void sendReward(String douNum, String userId, String words, String foreignId, String rewardType) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("syvimex_dou_num", douNum == null ? "0" : douNum);
        params.put("reward_user_id", userId == null ? "" : userId);
        params.put("reward_words", words == null ? "" : words);
        params.put("b_foreign_id", foreignId == null ? "" : foreignId);
        params.put("reward_type", rewardType == null ? "" : rewardType);
        request(ForumRetrofit.api().sendReward(params), new ApiCallback<RewardResult>() {
            @Override
            public boolean isSuccess(RewardResult body) {
                return true;
            }

            @Override
            public void onSuccess(RewardResult data) {
                if (data.state == 1) {
                    view.onRewardSuccess(data);
                } else if (data.state == SELF_NOT_BOUND_PHONE) {
                    view.onSelfNotBoundPhone(data.msg);
                } else if (data.state == TARGET_NOT_BOUND_PHONE) {
                    view.onTargetNotBoundPhone(data.msg);
                } else {
                    view.onRewardFailed(data.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onRewardError(msg);
            }
        });
    }
}
