package app.forum.core.ui.mvp.presenter;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.data.model.bean.ComplaintInfo;
import app.forum.core.ui.view.ComplaintView;

/** Loads what a complaint is about (flag 0 a post, 1 a reply, 2 a comment; id b_id) and sends the complaint. */
public class ComplaintPresenter extends BasePresenter<ComplaintView> {

    public final Context context;
    public final String flag;
    public final String bId;

    public ComplaintPresenter(Context context, ComplaintView view, String flag, String bId) {
        super(view);
        this.context = context;
        this.flag = flag;
        this.bId = bId;
    }

    public void loadComplaintInfo() {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("flag", flag == null ? "" : flag);
        params.put("b_id", bId == null ? "" : bId);
        view.showLoading("");
        request(ForumRetrofit.api().complaintInfo(params), new ApiCallback<ComplaintInfo>() {
            @Override
            public void onSuccess(ComplaintInfo data) {
                view.hideLoading();
                if (data.data != null) view.onDetailLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

    public void submitComplaint(String flag, String bId, String userId, String nickname, int reasonId,
                                String reasonTitle, String describe) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("flag", flag);
        params.put("b_id", bId);
        params.put("by_user_id", userId == null ? "" : userId);
        params.put("by_user_nick", nickname == null ? "" : nickname);
        params.put("reason_id", String.valueOf(reasonId));
        params.put("reason_title", reasonTitle == null ? "" : reasonTitle);
        params.put("content", describe == null ? "" : describe);
        view.showLoading("");
        request(ForumRetrofit.api().complaintSubmit(params), new ApiCallback<MsgInfo>() {
            @Override
            public boolean isSuccess(MsgInfo body) {
                return true;
            }

            @Override
            public void onSuccess(MsgInfo data) {
                view.hideLoading();
                view.showComplaintResult(data);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
