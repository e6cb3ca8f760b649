package app.core.video.mvp.presenter;

import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.core.video.mvp.contract.AppOpenHelper;
import app.video.api.VideoApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a follow list and follows users through VideoApi; a failed load or a state other than "1"
 * hands the view null, a failed follow request hands it null too.
 */
public class AttentionPresenter implements AppOpenHelper.FansPresenter {

    private final AppOpenHelper.FansView view;

    public AttentionPresenter(AppOpenHelper.FansView view) {
        this.view = view;
    }

    @Override
    public void getFansList(Map<String, String> params) {
        VideoApi.getInstance().followList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<GVFansBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVFansBean>> result) {
                        view.onFansLoaded("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onFansLoaded(null);
                    }
                });
    }

    @Override
    public void followUser(Map<String, String> params) {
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
