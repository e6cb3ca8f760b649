package app.forum.core.ui.mvp.presenter;

import java.util.ArrayList;
import java.util.List;

import app.forum.core.data.api.ApiCallback;
import retrofit2.Call;

/**
 * The base of the forum presenters: holds the view, sends the requests and drops their answers once
 * the view is detached (detachView / detach cancel what is still running).
 */
public class BasePresenter<V> {

    public V view;
    private final List<Call<?>> calls = new ArrayList<>();

    public BasePresenter(V view) {
        this.view = view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /** Sends the request; the callback runs only while the view is attached. */
    public <T> void request(Call<T> call, final ApiCallback<T> callback) {
        calls.add(call);
        call.enqueue(new ApiCallback<T>() {
            @Override
            public boolean isSuccess(T body) {
                return callback.isSuccess(body);
            }

            @Override
            public void onSuccess(T data) {
                calls.remove(call);
                if (view != null) callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                calls.remove(call);
                if (view != null) callback.onFailure(msg);
            }
        });
    }

    public void detachView() {
        view = null;
        for (Call<?> call : new ArrayList<>(calls)) {
            call.cancel();
        }
        calls.clear();
    }

    public void detach() {
        detachView();
    }
}
