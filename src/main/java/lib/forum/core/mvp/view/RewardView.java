package lib.forum.core.mvp.view;

import com.common.base.ui.view.BaseView;
import com.torvenix.pellanix.forum.bean.RewardBean;

import lib.forum.core.data.bean.reward.RewardResult;

/** The tipping page of a post, reply or comment. */
public interface RewardView extends BaseView {

    void onRewardInfoLoaded(RewardBean data);

    /** The tipping page could not be used. */
    void onLoadFailed(String msg);

    /** The tipping page could not be loaded (network). */
    void onLoadError(String msg);

    void onRewardSuccess(RewardResult result);

    /** The tip was refused (msg says why). */
    void onRewardFailed(String msg);

    /** The tip could not be sent (network). */
    void onRewardError(String msg);

    /** The giver has no bound phone number. */
    void onSelfNotBoundPhone(String msg);

    /** The receiver has no bound phone number. */
    void onTargetNotBoundPhone(String msg);
}
