package app.video.mvp.presenter;

import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.video.api.VideoApi;
import app.video.mvp.contract.MyPlayContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the signed-in user's own short-video page through VideoApi. */
public class MyPlayPresenter implements MyPlayContract.Presenter {

    private final MyPlayContract.View view;

    public MyPlayPresenter(MyPlayContract.View view) {
        this.view = view;
    }

    @Override
    public void getUserInfo(Map<String, String> params) {
        VideoApi.getInstance().videoUserInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVUserBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVUserBean> result) {
                        view.showUserInfo("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showUserInfo(null);
                    }
                });
    }
}
