package app.forum.module.ui.view;

import com.common.base.ui.view.BaseView;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;

/**
 * The moderation lists (posts, replies, comments). Each list screen names the callbacks its own way,
 * so every callback hands on to the next name by default and a screen overrides the one it uses.
 */
public interface AuditView extends BaseView {

    /** A page of the list (AuditBean.data). */
    default void onAuditListLoaded(AuditBean bean) {
        onAuditLoaded(bean);
    }

    default void onAuditLoaded(AuditBean bean) {
        showAuditList(bean);
    }

    default void showAuditList(AuditBean bean) {
    }

    /** 1001: the first page is empty; 1002: no further page (or it failed). */
    default void onAuditListError(int errorCode) {
        onResultCode(errorCode);
    }

    default void onResultCode(int code) {
        showLoadError(code);
    }

    default void showLoadError(int errorType) {
    }

    /** The answer to passing or rejecting an item. */
    default void onAuditResult(MsgInfo info) {
        onLoadError(info);
    }

    default void onLoadError(MsgInfo info) {
        showMessage(info);
    }

    default void showMessage(MsgInfo info) {
    }

    /** The counts still waiting for moderation (postNum, commentNum, replyCommentNum). */
    default void onAuditSummaryLoaded(AuditBean bean) {
        publishAudit(bean);
    }

    default void publishAudit(AuditBean bean) {
        showAuditResult(bean);
    }

    default void showAuditResult(AuditBean bean) {
    }
}
