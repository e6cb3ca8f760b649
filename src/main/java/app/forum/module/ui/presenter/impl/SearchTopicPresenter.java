package app.forum.module.ui.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;
import app.forum.module.ui.view.SearchTopicView;

/** Searches the forum's posts by their words, page by page (optionally within one board). */
public class SearchTopicPresenter extends BasePresenter<SearchTopicView> {

    public final Context context;

    public SearchTopicPresenter(Context context, SearchTopicView view) {
        super(view);
        this.context = context;
    }

    public void searchTopics(String key, final int offset, int limit, String forumId) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("search_content", key == null ? "" : key);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        if (!TextUtils.isEmpty(forumId)) params.put("b_forum_id", forumId);
        request(ForumRetrofit.api().searchTopic(params), new ApiCallback<TopicListInfo>() {
            @Override
            public void onSuccess(TopicListInfo data) {
                if (data.data == null || data.data.isEmpty()) {
                    view.onResultCode(offset == 0 ? 1001 : 1002);
                } else {
                    view.onTopicsLoaded(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
