package app.modules.forum.user.mvp.contract.published;

import com.torvenix.forum.user.bean.ToBePulishedData;

import java.util.List;

/** The list of video posts not public yet: a page of them, or null when it could not be loaded. */
public interface ToBePublishedView {
    void onDataLoaded(List<ToBePulishedData> data);
}
