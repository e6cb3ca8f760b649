package app.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import runtime.Nullable2;

public final class FixedScroller extends Scroller {

    public int duration = 2000;

    /**
     * Replaces ViewPager's private mScroller so page scrolls run through this scroller. Failures,
     * including a null viewPager, are only printed and leave the default scroller.
     */
    public final void setViewPager(@Nullable2 ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect on the next scroll.
     */
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public FixedScroller(@Nullable2 Context context) {
        super(context);
    }

    /**
     * Ignores the requested duration; every scroll uses this.duration (2000 ms unless changed).
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public FixedScroller(@Nullable2 Context context, @Nullable2 Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedScroller(@Nullable2 Context context, @Nullable2 Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }
}
