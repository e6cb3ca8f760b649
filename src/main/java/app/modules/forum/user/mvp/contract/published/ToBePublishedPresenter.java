package app.modules.forum.user.mvp.contract.published;

import java.util.Map;

/** Loads a page of the video posts not public yet: page_start, page_max. */
public interface ToBePublishedPresenter {
    void loadList(Map<String, String> params);
}
