package com.pellanix.forum.board.contract;

import com.torvenix.forum.bean.StickyNotesBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.ClassListInfo;

import java.util.List;
import java.util.Map;

/** A board's data for the screens that post to it: its kinds of post (columns). */
public interface BoardContract {

    interface View {
        void showError(String message);

        void showGVData(GVDataObject data);

        void showMsgInfo(MsgInfo data);

        void showStickyNotes(List<StickyNotesBean> stickyNotesBean);

        void showPostClassList(List<ClassListInfo> classListInfo);
    }

    interface Presenter {
        /** The board's columns: forum_id. */
        void loadPostClassify(Map<String, String> params);
    }
}
