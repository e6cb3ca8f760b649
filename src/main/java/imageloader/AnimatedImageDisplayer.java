package imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import java.lang.reflect.Method;

import ns.c_2;

/**
 * 动画显示器。
 */
public class AnimatedImageDisplayer<T extends View> extends ImageDisplayer<T> {
    @Override
    public void displayBitmap(T view, String key, Bitmap bitmap, c_2 displayParam, CacheSource source) {
        setBitmap(view, bitmap);
        Animation displayAnimation = displayParam.b();
        if (displayAnimation != null) animateView(view, displayAnimation);

    }

    @Override
    public void displayDrawable(T view, String key, Drawable drawable) {
        setDrawable(view, drawable);
    }

    public final void animateView(T view, Animation animation) {
        try {
            Method cloneMethod = Animation.class.getDeclaredMethod("clone");
            cloneMethod.setAccessible(true);
            Animation cloneAnimation = (Animation) cloneMethod.invoke(animation);
            view.startAnimation(cloneAnimation);
        } catch (Throwable e) {
            view.startAnimation(animation);
        }
    }
}
