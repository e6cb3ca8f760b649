package com.forum.core.feature.presenter.impl;

import com.forum.core.data.model.bean.SearchUserBean;
import com.forum.core.feature.view.UserSearchView;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;

/**
 * The @-user picker: the users the signed-in user follows (page_start / page_max offsets) or the
 * users whose name matches a search (page_start is a page number from 1).
 */
public class UserSearchPresenter extends BasePresenter<UserSearchView> {

    public UserSearchPresenter(UserSearchView view) {
        super(view);
    }

    /** The users followed: user_id, state, page_start (offset), page_max. */
    public void requestUserList(Map<String, String> params) {
        final boolean refresh = "0".equals(params.get("page_start"));
        if (!refresh) view.onLoadStart();
        request(ForumRetrofit.api().followUsers(params), callback(refresh, false));
    }

    /** The users found: search_content, page_start (page number), page_max. */
    public void searchUserList(Map<String, String> params) {
        final boolean refresh = "1".equals(params.get("page_start"));
        if (!refresh) view.onLoadStart();
        request(ForumRetrofit.api().atUserSearch(params), callback(refresh, true));
    }

    private ApiCallback<GVDataObject<List<SearchUserBean>>> callback(boolean refresh, boolean search) {
        return new ApiCallback<GVDataObject<List<SearchUserBean>>>() {
            @Override
            public boolean isSuccess(GVDataObject<List<SearchUserBean>> body) {
                return "1".equals(body.getState());
            }

            @Override
            public void onSuccess(GVDataObject<List<SearchUserBean>> data) {
                List<SearchUserBean> list = data.getData();
                if (refresh && (list == null || list.isEmpty())) {
                    view.showNoDataView();
                } else if (search) {
                    view.onUsersPageLoaded(refresh, list);
                } else {
                    view.onUsersLoaded(refresh, list);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (refresh) {
                    view.showErrorView(msg);
                } else {
                    view.onLoadMoreFailed();
                }
            }
        };
    }
}
