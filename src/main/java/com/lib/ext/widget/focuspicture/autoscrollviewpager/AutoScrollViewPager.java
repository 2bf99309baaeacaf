/*
 * A Runnable that posts itself again on the view's handler works together with a cycling adapter.
 * setAdapter wraps the given adapter in CyclePagerAdapter and jumps to its middle, so stepping
 * forward with a modulo wrap seldom reaches the end. Page change events reach the superclass
 * through one dispatcher, set in the constructor, which hands them to every listener that
 * addOnPageChangeListener added.
 */
package com.lib.ext.widget.focuspicture.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * ViewPager that cycles through its pages and, while started, moves to the next page every
 * interval milliseconds.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 3000;
    private int slideBorderMode = 0;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();

    /**
     * Moves forward one page with animation, then posts itself again after interval ms even when
     * there was nothing to move, so the loop runs until stopAutoScroll removes it.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Here getAdapter is the cycle adapter, so the wrap comes only after all its
                // cycles: with 3 real pages the count is 30000, and item 29999 moves to 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Page change events from the superclass go through this single dispatcher, which passes
        // each one to the added listeners in the order they were added.
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                for (OnPageChangeListener l : listeners) l.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : listeners) l.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : listeners) l.onPageScrollStateChanged(state);
            }
        });
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * The adapter is wrapped in a CyclePagerAdapter, and the pager starts on its first real page
     * in the middle of the cycles.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        CyclePagerAdapter cycle = new CyclePagerAdapter(adapter);
        super.setAdapter(cycle);
        // With 3 real pages this is item 3 * 5000 = 15000, which shows real page 0 and leaves
        // 15000 positions on each side.
        setCurrentItem(cycle.getRealCount() * (CyclePagerAdapter.CYCLES / 2), false);
    }

    public void setInterval(long interval) {
        // A new interval applies from the next post; a run already waiting keeps its old delay.
        this.interval = interval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void startAutoScroll() {
        // Removing first means repeated starts leave a single waiting runnable instead of stacking
        // several.
        stopAutoScroll();
        postDelayed(nextPage, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(nextPage);
    }
}
