package com.forum.core.feature.view;

import com.forum.core.data.model.bean.SearchUserBean;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

/** The @-user picker: the users followed (or found), page by page. */
public interface UserSearchView {

    /** Ties a request to the screen's life. */
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void showLoadingView();

    void showNoDataView();

    void showErrorView(String msg);

    /** A page of the users followed; isRefresh for the first page. */
    void onUsersLoaded(boolean isRefresh, List<SearchUserBean> list);

    /** A page of the users found by the search; isRefresh for the first page. */
    void onUsersPageLoaded(boolean isRefresh, List<SearchUserBean> list);

    void onLoadStart();

    void onLoadMoreFailed();
}
