package app.forum.core.ui.view;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;

import app.forum.core.data.model.bean.TitleInfoResult;
import lib.forum.core.data.bean.head.HeadFrameResult;

/** The avatar-frame and title pages of the dress-up screen; each page takes the answers it asks for. */
public interface HeadItemService {

    default void showLoading(String msg) {
    }

    default void hideLoading() {
    }

    default void showError(String msg) {
    }

    /** The frames owned and on offer. */
    default void onHeadFramesLoaded(HeadFrameResult bean) {
    }

    /** The answer to wearing a frame (headId: its image, null when taken off). */
    default void onHeadFrameResult(MsgInfo info, String headId) {
    }

    default void onTitlesLoaded(MsgInfo info, ArrayList<TitleInfo> titles) {
    }

    /** The titles owned and all titles. */
    default void onTitleInfoLoaded(TitleInfoResult response) {
    }

    default void onOperationResult(MsgInfo response, String type) {
    }

    /** The answer to wearing the titles of selectedList. */
    default void onTitleListLoaded(MsgInfo response, ArrayList<TitleInfo> selectedList) {
    }
}
