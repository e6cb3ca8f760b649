package app.forum.core.ui.view;

import com.common.base.ui.view.BaseView;

import app.forum.core.data.model.bean.SearchUserResult;

/** The user results of the forum search. */
public interface SearchUserView extends BaseView {

    void onSearchSuccess(SearchUserResult data);

    /** 1001: nothing found; 1002: no further page. */
    void onRequestResult(int reqId);
}
