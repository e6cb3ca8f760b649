package com.pellanix.forum.ui;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.common.ToastUtils;
import app.forum.core.base.BaseActivity;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;

/**
 * 帖子详情: the post of the "topicId" extra (its title, author and text), loaded from the forum API.
 */
public class TopicActivityForum extends BaseActivity {

    public String topicId;
    public BasePresenter<TopicActivityForum> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.dz_activity_topic;
    }

    @Override
    public String getClassName() {
        return "帖子详情";
    }

    @Override
    public void initData() {
        topicId = getIntent().getStringExtra("topicId");
        presenter = new BasePresenter<>(this);
        Map<String, String> params = PublicParamsUtils.getPublicParams(this);
        params.put("topic_id", topicId == null ? "" : topicId);
        presenter.request(ForumRetrofit.api().topicDetail(params), new ApiCallback<GVDataObject<TopicInfo>>() {
            @Override
            public boolean isSuccess(GVDataObject<TopicInfo> body) {
                return "1".equals(body.getState()) && body.getData() != null;
            }

            @Override
            public void onSuccess(GVDataObject<TopicInfo> data) {
                showTopic(data.getData());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(TopicActivityForum.this, TextUtils.isEmpty(msg) ? "帖子不存在" : msg);
            }
        });
    }

    public void showTopic(TopicInfo topic) {
        ((TextView) findViewById(R.id.tv_topic_title)).setText(topic.post_name);
        ((TextView) findViewById(R.id.tv_topic_user)).setText(topic.user_nick);
        ((TextView) findViewById(R.id.tv_topic_content)).setText(
                topic.post_content == null ? "" : Html.fromHtml(topic.post_content));
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
