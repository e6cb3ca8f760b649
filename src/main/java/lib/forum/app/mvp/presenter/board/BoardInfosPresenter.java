package lib.forum.app.mvp.presenter.board;

import android.content.Context;

import com.torvenix.pellanix.forum.bean.BoardInfosBean;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;
import lib.forum.app.mvp.contract.BoardInfosView;

/** Loads a board's information and moderators. */
public class BoardInfosPresenter extends BasePresenter<BoardInfosView> {

    public final Context context;

    public BoardInfosPresenter(Context context, BoardInfosView view) {
        super(view);
        this.context = context;
    }

    public void loadBoardInfos(String forumId) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("b_forum_id", forumId == null ? "" : forumId);
        view.showLoading("");
        request(ForumRetrofit.api().boardInfos(params), new ApiCallback<BoardInfosBean>() {
            @Override
            public boolean isSuccess(BoardInfosBean body) {
                return true;
            }

            @Override
            public void onSuccess(BoardInfosBean data) {
                if (data.state == 1 && data.data != null) {
                    view.showBoardInfos(data);
                } else {
                    view.showLoadError(data.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showNetworkError(msg);
            }
        });
    }
}
