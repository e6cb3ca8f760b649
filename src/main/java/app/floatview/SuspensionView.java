/*
 * Panel content: it inflates a layout with close, return and icon controls, and sets the icon from
 * image bytes supplied by SdkConfig. Clicks are routed to handlers that act on the host context. A
 * touch listener given through setOnTouchListener runs from dispatchTouchEvent before any child
 * sees the event, which is how drag handling can swallow a release before the buttons react.
 */
package app.floatview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.download.bean.ObjectUtils;

import syvimex.sdk.SdkConfig;

public class SuspensionView extends FrameLayout {
    public boolean pinned = false;
    public View.OnTouchListener touchListener;

    public Context context;
    public ImageView icon;
    /**
     * getInstance fills this once using double-checked locking, and later calls get the same view
     * whatever context they pass. FloatWindow creates its own view through the constructor
     * instead.
     */
    public static volatile SuspensionView instance;

    public SuspensionView(@NonNull Context context) {
        super(context);
        this.context=context;
        initView();
        requestLayout();
    }

    public static SuspensionView getInstance(Context context) {
        if (instance == null) {
            synchronized (SuspensionView.class) {
                if (instance == null) {
                    instance = new SuspensionView(context);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A true result consumes the event for this view and all its children; false lets normal
        // dispatch continue.
        if (touchListener != null && touchListener.onTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initView() {
        View layout = inflate(context, R.layout.suspension_window_layout, null);
        layout.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        layout.findViewById(R.id.tv_return).setOnClickListener(this::onReturnClick);
        ImageView  icon = layout.findViewById(R.id.iv_game_icon);
        icon.setOnClickListener(this::onIconClick);

        // The bitmap is decoded only when the bytes are non-empty; otherwise the image view keeps
        // whatever the layout gives it.
        if (!ObjectUtils.Companion.isEmpty(SdkConfig.fetchImageBytes())){
            Bitmap bitmap = BitmapFactory.decodeByteArray(SdkConfig.fetchImageBytes(), 0,
                    SdkConfig.fetchImageBytes().length);
            icon.setImageBitmap(bitmap);
        }
        addView(layout);

    }

    // 关闭按钮事件
    public final void onCloseClick(View v) {
        // Acts only when the view is hosted by an Activity; otherwise the close button does
        // nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ProcessLifecycleTracker.getInstance().dispatchPause(activity);
            SdkConfig.setActive(false);
        }
    }

    // 返回按钮事件
    public final void onReturnClick(View v) {
        // getLaunchIntentForPackage returns null when the named package has no launchable
        // activity, and then nothing starts.
        if (!TextUtils.isEmpty(SdkConfig.getTokenValue())){
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(SdkConfig.getTokenValue());
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    // 图标点击事件
    public final void onIconClick(View v) {
        // Same launch as the return button, reached by tapping the icon.
        if (!TextUtils.isEmpty(SdkConfig.getTokenValue())){
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(SdkConfig.getTokenValue());
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener=touchListener;
    }
}
