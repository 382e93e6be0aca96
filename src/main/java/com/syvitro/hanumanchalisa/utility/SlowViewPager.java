/*
 * Lets callers fix how long page changes take. setDurationScroll reaches ViewPager's private
 * scroller field by reflection and puts a FixedDurationScroller in its place. That scroller's
 * startScroll drops the duration ViewPager computed and uses the stored one, with a decelerating
 * curve.
 */
package com.syvitro.hanumanchalisa.utility;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page changes animate over a set time.
 */
public class SlowViewPager extends ViewPager {

    public SlowViewPager(Context context) {
        super(context);
    }

    public SlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ViewPager keeps its Scroller private, so it is replaced by one that always takes millis.
     */
    public void setDurationScroll(int millis) {
        try {
            // If the field is not found or cannot be set, the stack trace is printed and the pager
            // keeps its own scroller and default timing.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(getContext(), millis));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
