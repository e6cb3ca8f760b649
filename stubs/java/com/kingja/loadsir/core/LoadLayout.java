// Stand-in for the LoadSir library (not served): only the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.CallbackAccess;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/** Holds the registered target and, on top of it, the page of the state shown. */
public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        ViewGroup.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, lp);
        callbacks.put(SuccessCallback.class, new SuccessCallback());
        views.put(SuccessCallback.class, view);
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    private View getOrCreateView(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
        }
        View view = views.get(type);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(CallbackAccess.layoutOf(callback), this, false);
            final View page = view;
            page.setOnClickListener(v -> {
                if (!CallbackAccess.reload(callback, getContext(), page) && onReloadListener != null) {
                    onReloadListener.onReload(page);
                }
            });
            CallbackAccess.created(callback, getContext(), page);
            views.put(type, view);
        }
        return view;
    }

    void setCallBack(Class<? extends Callback> type, Transport transport) {
        transport.order(getContext(), getOrCreateView(type));
    }

    public void showCallback(Class<? extends Callback> type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> showCallback(type));
            return;
        }
        View view = getOrCreateView(type);
        if (type == currentCallback) {
            return;
        }
        if (currentCallback != null) {
            callbacks.get(currentCallback).onDetach();
            View old = views.get(currentCallback);
            if (old != successView) {
                removeView(old);
            }
        }
        if (view == successView) {
            successView.setVisibility(VISIBLE);
        } else {
            successView.setVisibility(GONE);
            addView(view);
        }
        currentCallback = type;
        callbacks.get(type).onAttach(getContext(), view);
    }
}
