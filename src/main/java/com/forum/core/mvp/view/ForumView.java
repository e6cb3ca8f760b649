package com.forum.core.mvp.view;

import com.common.base.ui.view.BaseView;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

/**
 * A board screen (ForumCallback's view). The board screens name the callbacks in two ways; each
 * callback hands on to its other name by default, so a screen overrides the one it uses.
 */
public interface ForumView extends BaseView {

    /** The board: its header, pinned posts, moderators and columns. */
    default void onBoardLoaded(ForumsInfo forumsInfo) {
        showForumsInfo(forumsInfo);
    }

    default void showForumsInfo(ForumsInfo forumsInfo) {
    }

    /** A page of posts. */
    default void onTopicsLoaded(TopicListInfo topics) {
        showTopics(topics);
    }

    default void showTopics(TopicListInfo topics) {
    }

    /** No posts: code "101" when the user may not see the board. */
    default void onEmptyError(String code) {
        onLoadFailed(code);
    }

    default void onLoadFailed(String code) {
    }

    /** The answer to "may I post here" (see AuditState). */
    default void onPostCheck(MsgInfo msgInfo) {
        onMsgInfo(msgInfo);
    }

    default void onMsgInfo(MsgInfo msgInfo) {
    }

    /** The moderation counts of the board. */
    default void onAuditUpdated(AuditBean auditBean) {
        onAuditResult(auditBean);
    }

    default void onAuditResult(AuditBean auditBean) {
    }

    /** An up-vote was recorded (or not). */
    default void onStatSuccess(String eventName) {
    }

    default void onStatFailure(String eventName) {
        onStatFailed(eventName);
    }

    default void onStatFailed(String eventName) {
    }
}
