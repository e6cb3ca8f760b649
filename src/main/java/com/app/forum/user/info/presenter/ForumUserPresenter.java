package com.app.forum.user.info.presenter;

import com.app.forum.user.info.api.ForumUserApi;
import com.app.forum.user.info.contract.ForumUserContract;
import com.app.forum.utils.ForumConstants;
import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.video.api.VideoApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the forum user page through ForumUserApi and follows through VideoApi; a failed load or a
 * state other than success hands the view null.
 */
public class ForumUserPresenter implements ForumUserContract.Presenter {

    private final ForumUserContract.View view;

    public ForumUserPresenter(ForumUserContract.View view) {
        this.view = view;
    }

    @Override
    public void getUserInfo(Map<String, String> params) {
        ForumUserApi.getInstance().userHome(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<ForumUserData>>() {
                    @Override
                    public void onNext(GVDataObject<ForumUserData> result) {
                        view.onUserInfoLoaded(ForumConstants.STATE_SUCCESS.equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onUserInfoLoaded(null);
                    }
                });
    }

    @Override
    public void follow(Map<String, String> params) {
        VideoApi.getInstance().followUser(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<String>>() {
                    @Override
                    public void onNext(GVDataObject<String> result) {
                        view.onFollowResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onFollowResult(null);
                    }
                });
    }
}
