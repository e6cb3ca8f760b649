package shared.app.forum.vow.presenter;

import com.torvenix.forum.bean.StickyNotesBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;

import java.util.List;
import java.util.Map;

import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;
import shared.app.forum.vow.contract.VowContract;

/** Loads the wish board's pinned notes and kinds of wish, and sends a wish. */
public class VowPresenter extends BasePresenter<VowContract.VowView> {

    public VowPresenter(VowContract.VowView view) {
        super(view);
    }

    private static <T> ApiCallback<GVDataObject<T>> gv(final Result<T> result) {
        return new ApiCallback<GVDataObject<T>>() {
            @Override
            public boolean isSuccess(GVDataObject<T> body) {
                return true;
            }

            @Override
            public void onSuccess(GVDataObject<T> data) {
                result.accept(data);
            }

            @Override
            public void onFailure(String msg) {
            }
        };
    }

    private interface Result<T> {
        void accept(GVDataObject<T> data);
    }

    /** The board's pinned notes (forum_id). */
    public void loadStickyNotes(Map<String, String> params) {
        request(ForumRetrofit.api().stickyNotes(params), gv(data -> view.showStickyNotes(data.getData())));
    }

    /** The kinds of wish (the board's columns). */
    public void loadClassList(Map<String, String> params) {
        request(ForumRetrofit.api().classList(params), gv(data -> view.showClassList(data.getData())));
    }

    /** Sends the wish: b_forum_id, post_name (the game), post_content, class_id, contact_information. */
    public void submitVow(Map<String, String> params) {
        request(ForumRetrofit.api().submitVow(params), new ApiCallback<GVDataObject<Object>>() {
            @Override
            public boolean isSuccess(GVDataObject<Object> body) {
                return true;
            }

            @Override
            public void onSuccess(GVDataObject<Object> data) {
                view.onVowSubmitted(data);
            }

            @Override
            public void onFailure(String msg) {
                GVDataObject<Object> failed = new GVDataObject<>();
                failed.setState("0");
                failed.setMsg(msg);
                view.onVowSubmitted(failed);
            }
        });
    }
}
