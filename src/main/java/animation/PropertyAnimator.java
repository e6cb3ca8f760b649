package animation;

import android.animation.ObjectAnimator;
import android.view.View;

/** A property animation of a view (hands on to ObjectAnimator). */
public final class PropertyAnimator {

    private final ObjectAnimator animator;

    private PropertyAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static PropertyAnimator ofFloat(View target, String propertyName, float... values) {
        return new PropertyAnimator(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public PropertyAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }

    /** Starts the animation; reverse plays it backwards. */
    public void start(boolean reverse) {
        if (reverse) animator.reverse(); else animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
