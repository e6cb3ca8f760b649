package app.forum.module.ui.view;

import com.common.base.ui.view.BaseView;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

/** The post results of the forum search. */
public interface SearchTopicView extends BaseView {

    void onTopicsLoaded(TopicListInfo topicListInfo);

    /** 1001: nothing found; 1002: no further page. */
    void onResultCode(int code);
}
