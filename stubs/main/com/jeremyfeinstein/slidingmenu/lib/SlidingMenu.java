/*
 * Stand-in for the SlidingMenu library, which no registry serves: a FrameLayout whose first child
 * is the content and whose second child is the menu, shown over the content's left side while
 * open. The touch mode is kept for the pages that set it; the menu opens by toggle().
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private int touchModeAbove;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getMenu().setVisibility(GONE);
    }

    private View getMenu() {
        return getChildAt(1);
    }

    /**
     * Only stored: unlike the library, no swipe ever opens the menu here.
     */
    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public boolean isMenuShowing() {
        return getMenu().getVisibility() == VISIBLE;
    }

    public void showMenu() {
        getMenu().setVisibility(VISIBLE);
    }

    public void showContent() {
        getMenu().setVisibility(GONE);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }
}
