package common.forum.base.ui.listener;

import com.torvenix.pellanix.forum.bean.TopicInfo;

/** Told when the video of a post in a list starts playing. */
public interface TopicVideoPresenter {
    void onVideoStart(TopicInfo topicInfo);
}
