package com.pellanix.forum.board.presenter;

import com.pellanix.forum.board.contract.BoardContract;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;

import java.util.List;
import java.util.Map;

import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;

/** Loads a board's columns for the screens that post to it. */
public class BoardPresenter extends BasePresenter<BoardContract.View> implements BoardContract.Presenter {

    public BoardPresenter(BoardContract.View view) {
        super(view);
    }

    @Override
    public void loadPostClassify(Map<String, String> params) {
        request(ForumRetrofit.api().classList(params), new ApiCallback<GVDataObject<List<ClassListInfo>>>() {
            @Override
            public boolean isSuccess(GVDataObject<List<ClassListInfo>> body) {
                return "1".equals(body.getState());
            }

            @Override
            public void onSuccess(GVDataObject<List<ClassListInfo>> data) {
                view.showPostClassList(data.getData());
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
