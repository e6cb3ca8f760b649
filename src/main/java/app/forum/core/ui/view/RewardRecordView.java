package app.forum.core.ui.view;

import com.common.base.ui.view.BaseView;

import app.forum.core.data.model.entity.CommentEventData;

/** The tip record of a post or reply. */
public interface RewardRecordView extends BaseView {

    void onRecordsLoaded(CommentEventData eventData);

    void onLoadFailed(String error);

    /** "打赏记录数据为空" when there is no tip at all, "没有更多啦" when no further page. */
    void onNoData(String error);
}
