package com.torvenix.video.mvp.contract;

import com.torvenix.gamevideo.bean.CommonlyTags;
import com.torvenix.gamevideo.bean.GVCommentHotSelfTags;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

/** Editing a video's tags: its tag lists, and the answers to adding, updating and deleting a tag. */
public interface GVTagEditContract {

    interface View {
        void showTags(GVCommentHotSelfTags tags);

        void onDeleteResult(GVDataObject result, CommonlyTags tag);

        void onAddResult(GVDataObject result);

        void onUpdateResult(GVDataObject result);
    }

    interface Presenter {
        void loadTags(String videoId);

        void addTag(String videoId, String content, String tagId);
    }
}
