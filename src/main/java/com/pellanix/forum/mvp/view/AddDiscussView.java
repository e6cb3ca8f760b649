package com.pellanix.forum.mvp.view;

import com.pellanix.forum.http.bean.upload.ImageSizeLimit;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

/** The post-a-discussion screen as AddDiscussPresenter sees it. */
public interface AddDiscussView {

    void showLoading(String message);

    void hideLoading();

    /** The post was taken. */
    void onPostSuccess();

    /** The post was refused (msg: why). */
    void showFailure(String msg);

    /** The newest posts of the board posted to (null when they could not be loaded). */
    void showTopicList(TopicListInfo data);

    void showImageLimit(ImageSizeLimit limit);
}
