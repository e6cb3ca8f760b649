package app.forum.core.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;
import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.data.model.bean.TitleInfoResult;
import app.forum.core.ui.view.HeadItemService;
import lib.forum.core.data.bean.head.HeadFrameResult;

/** The presenter of the dress-up pages: loads frames and titles, and wears what the user picks. */
public class HeadItemHandler extends BasePresenter<HeadItemService> {

    public final Context context;

    public HeadItemHandler(Context context, HeadItemService view) {
        super(view);
        this.context = context;
    }

    private Map<String, String> params(String type) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("type", type);
        return params;
    }

    public void loadHeadFrames(String type) {
        request(ForumRetrofit.api().headFrames(params(type)), new ApiCallback<HeadFrameResult>() {
            @Override
            public void onSuccess(HeadFrameResult data) {
                view.onHeadFramesLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /** Wears frame id (imageUrl null: takes it off). */
    public void selectHead(String type, String id, String imageUrl) {
        Map<String, String> params = params(type);
        params.put("head_frame_id", TextUtils.isEmpty(imageUrl) ? "0" : id);
        request(ForumRetrofit.api().selectHeadFrame(params), new ApiCallback<MsgInfo>() {
            @Override
            public boolean isSuccess(MsgInfo body) {
                return true;
            }

            @Override
            public void onSuccess(MsgInfo data) {
                view.onHeadFrameResult(data, imageUrl);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    public void loadTitleInfo(String type) {
        request(ForumRetrofit.api().titleInfo(params(type)), new ApiCallback<TitleInfoResult>() {
            @Override
            public void onSuccess(TitleInfoResult data) {
                view.onTitleInfoLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /** Wears the titles of list (their ids, comma-separated). */
    public void selectTitles(ArrayList<TitleInfo> list) {
        StringBuilder ids = new StringBuilder();
        for (TitleInfo title : list) {
            if (ids.length() > 0) ids.append(',');
            ids.append(title.id);
        }
        Map<String, String> params = params("0");
        params.put("title_ids", ids.toString());
        request(ForumRetrofit.api().selectTitles(params), new ApiCallback<MsgInfo>() {
            @Override
            public boolean isSuccess(MsgInfo body) {
                return true;
            }

            @Override
            public void onSuccess(MsgInfo data) {
                view.onTitleListLoaded(data, list);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
