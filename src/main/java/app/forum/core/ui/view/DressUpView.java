package app.forum.core.ui.view;

import app.forum.core.data.model.bean.UserForumInfo;

/** The dress-up screen, as its presenter sees it. */
public interface DressUpView {

    void onUserInfoLoaded(UserForumInfo userForumInfo);

    void showLoading(String loadingMessage);

    void hideLoading();

    void showError(String errorMessage);
}
