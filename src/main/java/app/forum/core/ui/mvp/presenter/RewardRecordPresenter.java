package app.forum.core.ui.mvp.presenter;

import android.content.Context;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.data.model.entity.CommentEventData;
import app.forum.core.ui.view.RewardRecordView;

/** Loads the tips given to a post (reward type 1), a reply (2) or a comment (3), page by page. */
public class RewardRecordPresenter extends BasePresenter<RewardRecordView> {

    public static final String EMPTY = "打赏记录数据为空";
    public static final String NO_MORE = "没有更多啦";

    public final Context context;

    public RewardRecordPresenter(Context context, RewardRecordView view) {
        super(view);
        this.context = context;
    }

    public void loadRewardRecords(String foreignId, String rewardType, String rewardUserId, final int offset, int limit) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("b_foreign_id", foreignId == null ? "" : foreignId);
        params.put("reward_type", rewardType == null ? "" : rewardType);
        params.put("reward_user_id", rewardUserId == null ? "" : rewardUserId);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        request(ForumRetrofit.api().rewardRecords(params), new ApiCallback<CommentEventData>() {
            @Override
            public void onSuccess(CommentEventData data) {
                if (data.records == null || data.records.isEmpty()) {
                    view.onNoData(offset == 0 ? EMPTY : NO_MORE);
                } else {
                    view.onRecordsLoaded(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onLoadFailed(msg);
            }
        });
    }
}
