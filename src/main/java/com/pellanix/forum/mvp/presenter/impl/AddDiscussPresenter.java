package com.pellanix.forum.mvp.presenter.impl;

import android.content.Context;

import com.pellanix.forum.http.bean.upload.ImageSizeLimit;
import com.pellanix.forum.mvp.view.AddDiscussView;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.util.List;
import java.util.Map;

import app.common.PublicParamsUtils;
import app.common.ToastUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;

/** Sends a new post (or an edited one) to a board, then loads the board's newest posts to open it. */
public class AddDiscussPresenter extends BasePresenter<AddDiscussView> {

    public final Context context;
    /** The board posted to last, whose newest posts loadTopicList loads. */
    public String forumId;

    public AddDiscussPresenter(Context context, AddDiscussView view) {
        super(view);
        this.context = context;
    }

    /** How large a picture or gif may be. */
    public void loadImageLimit() {
        request(ForumRetrofit.api().imageLimit(PublicParamsUtils.getPublicParams(context)), new ApiCallback<GVDataObject<ImageSizeLimit>>() {
            @Override
            public boolean isSuccess(GVDataObject<ImageSizeLimit> body) {
                return "1".equals(body.getState());
            }

            @Override
            public void onSuccess(GVDataObject<ImageSizeLimit> data) {
                view.showImageLimit(data.getData());
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /** topic_id (empty for a new post), b_forum_id, post_name, post_content, is_app_post, class_id. */
    public void submitPost(String topicId, String forumId, String title, String content, String isAppPost,
                           String classId, List<ClassListInfo> postClasses) {
        this.forumId = forumId;
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("topic_id", topicId == null ? "" : topicId);
        params.put("b_forum_id", forumId == null ? "" : forumId);
        params.put("post_name", title == null ? "" : title);
        params.put("post_content", content == null ? "" : content);
        params.put("is_app_post", isAppPost == null ? "" : isAppPost);
        params.put("class_id", classId == null ? "" : classId);
        view.showLoading("");
        request(ForumRetrofit.api().submitTopic(params), new ApiCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo data) {
                view.hideLoading();
                view.onPostSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                ToastUtils.showShort(context, msg);
                view.showFailure(msg);
            }
        });
    }

    /** The newest posts of the board posted to: page_start (an offset), page_max. */
    public void loadTopicList(int pageStart, int pageMax) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("b_forum_id", forumId == null ? "" : forumId);
        params.put("class_id", "0");
        params.put("sort_field", "2");
        params.put("sort_order", "0");
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(pageMax));
        request(ForumRetrofit.api().topicList(params), new ApiCallback<TopicListInfo>() {
            @Override
            public void onSuccess(TopicListInfo data) {
                view.showTopicList(data.data == null || data.data.isEmpty() ? null : data);
            }

            @Override
            public void onFailure(String msg) {
                view.showTopicList(null);
            }
        });
    }
}
