/*
 * A Scroller that ignores the duration passed to startScroll and uses its own duration field
 * instead, 2000 ms unless setDuration changes it. setViewPager puts this instance into ViewPager's
 * private mScroller field by reflection, so that pager's scrolls take this fixed time.
 */
package app.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import org.jetbrains.annotations.Nullable;

public final class FixedScroller extends Scroller {

    public int duration = 2000;

    public final void setViewPager(@Nullable ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            // Any failure, including a null viewPager, is printed and swallowed, and the pager
            // keeps its own scroller.
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only to scrolls started after the call.
     */
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public FixedScroller(@Nullable Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public FixedScroller(@Nullable Context context, @Nullable Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedScroller(@Nullable Context context, @Nullable Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }
}
