package imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 显示图像回调。
 */
public interface DisplayCallback<T extends View> {
    /**
     * 获得视图当前的图像。
     *
     * @param view 目标视图
     * @return 当前图像
     */
    Drawable getLoadingDrawable(T view);

    /**
     * 显示图像。
     *
     * @param view   目标视图
     * @param bitmap 目标图像
     */
    void showBitmap(T view, Bitmap bitmap);

    /**
     * 显示图像。
     *
     * @param view 目标视图
     * @param d 目标图像
     */
    void showDrawable(T view, Drawable d);
}
