package app.forum.core.data.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback for the forum answers, which carry their own state (1 is success) and msg:
 * onSuccess gets an answer with state 1, onFailure the server's msg, or the error text of a failed
 * request. Callbacks run on the main thread.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg);

    /** Answers that are not MsgInfo beans (lists, plain objects) count as success when present. */
    public boolean isSuccess(T body) {
        return !(body instanceof MsgInfo) || ((MsgInfo) body).state == 1;
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onResponse(call, response));
            return;
        }
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailure("网络请求失败(" + response.code() + ")");
        } else if (isSuccess(body)) {
            onSuccess(body);
        } else {
            String msg = body instanceof GVDataObject ? ((GVDataObject<?>) body).getMsg() : ((MsgInfo) body).msg;
            onFailure(msg == null ? "" : msg);
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onFailure(call, t));
            return;
        }
        if (!call.isCanceled()) {
            onFailure(t.getMessage() == null ? "网络连接失败" : t.getMessage());
        }
    }
}
