package app.video.mvp.presenter;

import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.video.api.VideoApi;
import app.video.mvp.contract.PlayerHomeContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads a user's short-video page and follows or unfollows the user through VideoApi. */
public class PlayerHomePresenter implements PlayerHomeContract.Presenter {

    private final PlayerHomeContract.HomeView view;

    public PlayerHomePresenter(PlayerHomeContract.HomeView view) {
        this.view = view;
    }

    @Override
    public void getUserInfo(Map<String, String> params) {
        VideoApi.getInstance().videoUserInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVUserBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVUserBean> result) {
                        view.onUserInfoLoaded("1".equals(result.getState()) ? result.getData() : null);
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
