/*
 * Shows one shared floating badge with a queued app's icon and a circular progress. pendingIds
 * holds queued app ids in arrival order, and appInfoCache holds the latest AppInfo per id.
 * iconCache holds icons loaded through Glide, which outlive the queue. setAppInfo queues an app
 * and shows the badge, onAppStateChanged feeds later updates and drops apps that reach state 5,
 * and showNextApp picks what to display after one leaves. The static AppConstants.shouldRefresh
 * flag records whether the badge should be up: showing sets it, hiding or a click clears it.
 */
package app.floatview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.weight.ProgressCircleView;
import com.torvenix.downframework.data.entity.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.sandbox.SandboxManager;

public class FloatLoadingView extends FrameLayout {
    public ProgressCircleView progressView;
    public ImageView iconView;
    public AppInfo appInfo;
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built view.
     */
    public static volatile FloatLoadingView instance;
    public View.OnTouchListener touchListener;
    public List<Long> pendingIds = new ArrayList<>();
    public Map<Long, Drawable> iconCache = new HashMap<>();
    public Map<Long, AppInfo> appInfoCache = new HashMap<>();
    public long displayIntervalMs = 3000; // 每3秒显示一次
    public long lastDisplayTime = 0;

    public FloatLoadingView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Double-checked creation: the Context of the first call builds the view, and contexts passed
     * in later calls are ignored.
     */
    public static FloatLoadingView getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatLoadingView.class) {
                if (instance == null) {
                    instance = new FloatLoadingView(context);
                }
            }
        }
        return instance;
    }


    /**
     * The field is set first, even when the views or the info are missing and nothing is drawn;
     * the icon comes from iconCache or is loaded once and then cached.
     */
    private void setPause(AppInfo appInfo) {
        this.appInfo = appInfo;
        if (iconView == null || appInfo == null || getContext() == null) return;
        progressView.setProgress(appInfo.getProgress());
        if (iconCache.containsKey(appInfo.getAppid())) {
            iconView.setImageDrawable(iconCache.get(appInfo.getAppid()));
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(appInfo.getIcon())
                    .apply(new RequestOptions())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Every loaded icon is cached, but it is drawn only if the same app is
                            // still displayed, so a late load cannot overwrite a newer app's icon.
                            iconCache.put(appInfo.getAppid(), resource);
                            if (FloatLoadingView.this.appInfo != null && FloatLoadingView.this.appInfo.getAppid() == appInfo.getAppid()) {
                                iconView.setImageDrawable(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The stored listener sees every event before any child; returning true keeps the event
        // from the children, so the inner click view never gets that release.
        if (touchListener != null && touchListener.onTouch(this, e)) {
            return true;
        }
        return super.dispatchTouchEvent(e);
    }

    public void clearAll() {
        // Acts only while the badge is marked as showing; cached icons are kept.
        if (AppConstants.shouldRefresh) {
            appInfoCache.clear();
            pendingIds.clear();
            hideView();
        }

    }


    public void removeApp(Long appId) {
        // An empty queue just hides the badge, and the info cache is left as it is.
        if (pendingIds.size() == 0) {
            hideView();
            return;
        }
        // The cached info is dropped even for an id that is not queued; only a queued id changes
        // the queue and what is displayed.
        if (appInfoCache.containsKey(appId)) {
            appInfoCache.remove(appId);
        }
        if (pendingIds.contains(appId)) {
            pendingIds.remove(appId);
            if (pendingIds.size() == 0) {
                hideView();
            } else {
                showNextApp();
            }
        }
    }

    /**
     * 初始化视图
     */
    public final void initViews(Context context) {
        // Inflated without a parent and then added as this frame's child; its click goes to
        // onIconClick with the construction Context.
        View rootView = inflate(context, R.layout.float_mod_loading_icon, null);
        progressView = rootView.findViewById(R.id.progress_bar);
        iconView = rootView.findViewById(R.id.progress_icon);
        rootView.findViewById(R.id.fl_loading_view).setOnClickListener(v -> {
            onIconClick(context, v);

        });

        addView(rootView);
    }

    /**
     * 点击后执行的逻辑
     */
    public final void onIconClick(Context context, View v) {
        // Clears the flag before starting the sandbox flow, so a later activity resume does not
        // rebuild the corner window.
        if (appInfo != null) {
            AppConstants.shouldRefresh = false;
            SandboxManager.INSTANCE.downloadInstallStartSandbox(context, appInfo, false);
        }
    }


    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Kept instead of passed to View, so dispatchTouchEvent can run it ahead of the children.
        this.touchListener = l;
    }


    public final void showNextApp() {
        // While any cached queued app is in state 2, the display is left alone; otherwise the head
        // of the queue is shown if its info is cached. Example: queue [7, 9] with 9 in state 2
        // changes nothing; with neither in state 2, app 7 is shown, unless 7 has no cached info.
        if (pendingIds.size() > 0) {
            boolean flag = false;
            for (int i = 0; i < pendingIds.size(); i++) {
                Long id = pendingIds.get(i);
                if (appInfoCache.containsKey(id)) {
                    AppInfo info = appInfoCache.get(id);
                    if (info.getState() == 2) {
                        flag = true;
                    }
                }
            }
            if (!flag) {
                Long id = pendingIds.get(0);
                if (appInfoCache.containsKey(id)) {
                    AppInfo info = appInfoCache.get(id);
                    if (info.getState() != 2) {
                        setPause(info);
                    }
                }
            }

        }

    }


    public void hideView() {
        AppConstants.shouldRefresh = false;
        setVisibility(View.GONE);
    }

    public void refreshVisibility() {
        // Hides when the queue is empty, or when it holds a single id equal to the displayed app's
        // and that app is in state 5; otherwise it marks the badge as showing and makes it
        // visible.
        if (pendingIds.size() == 0) {
            hideView();
            return;
        }
        if (pendingIds.size() == 1 && appInfo.getAppid() == pendingIds.get(0)) {
            if (appInfo.getState() == 5) {
                hideView();
                return;
            }
        }
        AppConstants.shouldRefresh = true;
        setVisibility(View.VISIBLE);
    }

    /**
     * 应用状态变化处理
     */
    public void onAppStateChanged(AppInfo bmDownloadInfo, Context context) {
        Log.w("dev_mod", "1111111");
        // A queued app that reached state 5 leaves the queue and the info cache, and the badge
        // hides and returns if that emptied the queue.
        if (bmDownloadInfo.getState() == 5 && pendingIds.contains(bmDownloadInfo.getAppid())) {
            // 已安装，在队列中，则移除
            if (appInfoCache.containsKey(bmDownloadInfo.getAppid())) {
                appInfoCache.remove(bmDownloadInfo.getAppid());
            }
            pendingIds.remove(bmDownloadInfo.getAppid());
            if (pendingIds.size() == 0) {
                AppConstants.shouldRefresh = false;
                setVisibility(GONE);
                return;
            }
        }
        // Otherwise the info is cached, even for an id that is not queued or was just removed;
        // while the flag is false that is all that happens.
        appInfoCache.put(bmDownloadInfo.getAppid(), bmDownloadInfo);
        if (AppConstants.shouldRefresh) {
            if (appInfo != null && progressView != null) {
                long currentTime = System.currentTimeMillis();
                // More than 3000 ms since the last redraw allows a full redraw that switches the
                // display to the reporting app. lastDisplayTime starts at 0, so the first update
                // passes. Example: after a redraw at t, an update at t+2500 takes the branch
                // below, while one at t+3001 redraws.
                if (currentTime - lastDisplayTime > displayIntervalMs) {
                    // 超过3秒，则更新数据到UI
                    lastDisplayTime = currentTime;
                    appInfo = bmDownloadInfo;
                    if (iconCache.containsKey(bmDownloadInfo.getAppid())) {
                        iconView.setImageDrawable(iconCache.get(bmDownloadInfo.getAppid()));
                    } else {
                        Glide.with(context.getApplicationContext())
                                .load(bmDownloadInfo.getIcon())
                                .apply(new RequestOptions())
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        iconCache.put(bmDownloadInfo.getAppid(), resource);
                                        if (appInfo != null && appInfo.getAppid() == bmDownloadInfo.getAppid()) {
                                            iconView.setImageDrawable(resource);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }
                    progressView.setProgress(bmDownloadInfo.getProgress());
                    if (bmDownloadInfo.getState() == 5) {
                        showNextApp();
                    }
                } else {
                    // 小于3秒
                    if (pendingIds.contains(bmDownloadInfo.getAppid())) {
                        // 队列中的，且是当前正在显示的，则直接更新进度
                        if (appInfo.getAppid() == bmDownloadInfo.getAppid()) {
                            progressView.setProgress(bmDownloadInfo.getProgress());
                        }
                    } else {
                        // 队列之外，且已安装
                        if (bmDownloadInfo.getState() == 5) {
                            showNextApp();
                        }
                    }
                }
            } else {
                // 未设置悬浮框或者还未初始化
                AppConstants.shouldRefresh = false;
                setVisibility(GONE);
            }
        }

    }


    public void setAppInfo(AppInfo appInfo) {
        // Adds the id once, keeping queue order, and stores the info only when none is cached, so
        // an already cached info wins. Icon and progress are drawn by setDataView, not here.
        AppConstants.shouldRefresh = true;
        this.appInfo = appInfo;
        if (!pendingIds.contains(appInfo.getAppid())) {
            pendingIds.add(appInfo.getAppid());
        }
        if (!appInfoCache.containsKey(appInfo.getAppid())) {
            appInfoCache.put(appInfo.getAppid(), appInfo);
        }
        setVisibility(View.VISIBLE);
    }

    public void setDataView(Context context) {
        // Draws the displayed app's progress and icon; meant to follow setAppInfo.
        if (iconView == null || appInfo == null) {
            return;
        }
        progressView.setProgress(appInfo.getProgress());

        if (iconCache.containsKey(appInfo.getAppid())) {
            iconView.setImageDrawable(iconCache.get(appInfo.getAppid()));
        } else {
            // Captured so the callback compares against the app this load was for, not whatever
            // the field holds when the load finishes.
            final AppInfo loadInfo = appInfo;
            Glide.with(context.getApplicationContext())
                    .load(appInfo.getIcon())
                    .apply(new RequestOptions())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            iconCache.put(loadInfo.getAppid(), resource);
                            if (appInfo != null && appInfo.getAppid() == loadInfo.getAppid()) {
                                iconView.setImageDrawable(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

    }

}
