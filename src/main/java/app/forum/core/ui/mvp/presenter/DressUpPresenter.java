package app.forum.core.ui.mvp.presenter;

import android.content.Context;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.data.model.bean.UserForumInfo;
import app.forum.core.ui.view.DressUpView;

/** The presenter of the dress-up screen: loads the signed-in user's avatar, frame and titles. */
public class DressUpPresenter extends BasePresenter<DressUpView> {

    public final Context context;

    public DressUpPresenter(DressUpView view, Context context) {
        super(view);
        this.context = context;
    }

    public void loadUserInfo() {
        view.showLoading("");
        request(ForumRetrofit.api().userForumInfo(PublicParamsUtils.getPublicParams(context)), new ApiCallback<UserForumInfo>() {
            @Override
            public void onSuccess(UserForumInfo data) {
                view.onUserInfoLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
