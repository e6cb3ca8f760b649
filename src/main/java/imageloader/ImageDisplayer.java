package imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ns.c_2;

/**
 * 图像显示器。
 *
 * @param <T> 视图类
 */
public abstract class ImageDisplayer<T extends View> {
    /**
     * 显示图像回调。
     */
    public DisplayCallback<T> displayCallback;

    /**
     * 加载图像已开始。
     *
     * @param view         目标视图
     * @param key          缓存键值
     * @param displayParam 显示参数
     */
    public void onLoadStarted(T view, String key, c_2 displayParam) {
        // 无需处理
    }

    /**
     * 加载图像进度。
     *
     * @param view         目标视图
     * @param key          缓存键值
     * @param displayParam 显示参数
     * @param current      当前字节数
     * @param total        期望字节数
     */
    public void onLoadProgress(T view, String key, c_2 displayParam, long current, long total) {
        // 无需处理
    }

    /**
     * 加载图像已失败。
     *
     * @param view         目标视图
     * @param key          缓存键值
     * @param displayParam 显示参数
     */
    public void onLoadFailed(T view, String key, c_2 displayParam) {
        // 无需处理
    }

    /**
     * 获得视图当前显示的图像。
     *
     * @param view      目标视图
     * @return 当前显示的图像
     */
    public Drawable getCurrentDrawable(T view) {
        Drawable loadingDrawable = null;
        if (displayCallback != null) {
            loadingDrawable = displayCallback.getLoadingDrawable(view);
        } else if (view instanceof ImageView) {
            loadingDrawable = ((ImageView) view).getDrawable();
        } else {
            loadingDrawable = view.getBackground();
        }
        return loadingDrawable;
    }

    /**
     * 显示图像。
     *
     * @param view         目标视图
     * @param key          缓存键值
     * @param bitmap       目标图像
     * @param displayParam 显示参数
     * @param source       来源
     */
    public abstract void displayBitmap(T view, String key, Bitmap bitmap, c_2 displayParam, CacheSource source);

    /**
     * 显示图像。
     *
     * @param view         目标视图
     * @param key          缓存键值
     * @param drawable     目标图像
     */
    public abstract void displayDrawable(T view, String key, Drawable drawable);

    public void setDisplayCallback(DisplayCallback<T> displayCallback) {
        this.displayCallback = displayCallback;
    }

    /**
     * 显示图像。
     *
     * @param view      目标视图
     * @param bitmap    目标图像
     */
    public void setBitmap(T view, Bitmap bitmap) {
        if (displayCallback != null) {
            displayCallback.showBitmap(view, bitmap);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            Resources res = view.getResources();
            BitmapDrawable backgroundDrawable = new BitmapDrawable(res, bitmap);
            view.setBackgroundDrawable(backgroundDrawable);
        }
    }

    /**
     * 显示图像。
     *
     * @param view         目标视图
     * @param drawable     目标图像
     */
    public void setDrawable(T view, Drawable drawable) {
        if (displayCallback != null) {
            displayCallback.showDrawable(view, drawable);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
