/*
 * Passes every call on to the wrapped adapter and turns positions into real ones with modulo. To
 * the pager it reports CYCLES times the real count.
 */
package com.lib.ext.widget.focuspicture.autoscrollviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/**
 * Wraps an adapter so its pages repeat without end; position p shows page p % getRealCount().
 */
public class CyclePagerAdapter extends PagerAdapter {
    /**
     * This is the number of repeats; AutoScrollViewPager starts in the middle one, at CYCLES / 2 =
     * 5000.
     */
    static final int CYCLES = 10000;
    private final PagerAdapter adapter;

    public CyclePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // With 4 real pages this gives 40000, and an empty wrapped adapter gives 0.
        return getRealCount() * CYCLES;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 4 real pages, position 10 asks the wrapped adapter for page 2.
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }
}
