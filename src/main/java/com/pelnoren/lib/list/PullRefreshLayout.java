package com.pelnoren.lib.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container of a list: pulling down while the list is at its top refreshes, and reaching its end
 * loads more while load-more is enabled.
 */
public class PullRefreshLayout extends FrameLayout {

    public interface OnPullListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnPullListener listener;
    private boolean loadMoreEnable = true;
    /**
     * Y of the ACTION_DOWN that began the current gesture; the pull distance is measured from it.
     */
    private float downY;
    private boolean pulled;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /**
     * Called by the list when its last row shows.
     */
    void onReachEnd() {
        if (loadMoreEnable && listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * Watches every touch on its way to the list: once the list scrolls it forbids its parent's
     * onInterceptTouchEvent, so a pull would never be seen there.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Each new gesture may refresh once again.
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View child = getChildAt(0);
                // No child at all counts as being at the top.
                boolean atTop = child == null || !child.canScrollVertically(-1);
                // A pull counts once the finger is more than a fifth of this layout's height below
                // where it went down, e.g. 200 px in a 1000 px tall layout, while the list cannot
                // scroll further up; pulled makes it fire only once per gesture.
                if (!pulled && atTop && event.getY() - downY > getHeight() / 5f) {
                    pulled = true;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so the list still scrolls; watching never consumes a
        // touch.
        return super.dispatchTouchEvent(event);
    }
}
