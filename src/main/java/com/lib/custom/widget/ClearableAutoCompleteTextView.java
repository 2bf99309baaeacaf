/*
 * An EditText that shows a clear icon in its right drawable slot while it holds text and focus,
 * and runs an adapter's Filter as the user types. The suggestions appear in a separate ListView
 * handed in through setListView, which must happen before setAdapter because setAdapter uses that
 * list. Text changes go through ClearTextWatcher into onTextEdited, which starts filtering. The
 * filter reports back through onFilterComplete, and adapter changes report back through
 * AdapterObserver; both routes end in onAdapterCountChanged, which shows or hides the list.
 */
package com.lib.custom.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ClearableAutoCompleteTextView extends EditText implements
        Filter.FilterListener {
    private Filter filter;
    private ListView listView;
    private ListAdapter adapter;
    private AdapterObserver observer;
    /**
     * Minimum text length before filtering runs; with 1, any non-empty text is filtered.
     */
    private int threshold = 1;
    private View.OnFocusChangeListener focusListener;

    private Drawable clearIcon;
    /**
     * Passed to performFilter as its keyCode argument; the base performFilter ignores it.
     */
    private int filterMode = 0;
    private boolean clearPressed = false;
    private TextChangeListener textChangeListener;
    private View.OnClickListener deleteClickListener;

    public ClearableAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs,
                                         int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Does nothing while the window is GONE; shows the list once results exist, the text meets
     * the threshold and both focus checks pass, else hides it.
     */
    private void onAdapterCountChanged(int count) {
        if (getWindowVisibility() == View.GONE) {
            return;
        }

        boolean dataChanged = count > 0;
        boolean enoughToFilter = meetsThreshold();
        boolean okToPost = dataChanged && enoughToFilter && hasFocus()
                && hasWindowFocus();
        if (okToPost && hasFocus() && hasWindowFocus() && filterPending) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Index 2 is the right-hand drawable, captured once so it can be removed and later put
        // back. If none was set, the clear-icon behaviour stays off.
        clearIcon = getCompoundDrawables()[2];
        this.addTextChangedListener(new ClearTextWatcher());
        setClearIconVisible(false);
    }

    private boolean meetsThreshold() {
        return getText().length() >= threshold;
    }

    private boolean filterPending;
    private boolean suppressFilter;

    void onTextBeforeChanged() {
        if (suppressFilter) {
            return;
        }
    }

    protected void performFilter(CharSequence text, int keyCode) {
        if (filter != null) {
            filter.filter(text, this);
        }
    }

    /**
     * Called after every text change. It marks a filter as pending and starts one when the text is
     * long enough. For shorter text it filters with null and no listener, so onFilterComplete is
     * not called for that run.
     */
    void onTextEdited() {
        if (suppressFilter) {
            return;
        }
        boolean enoughToFilter = meetsThreshold();
        if (enoughToFilter) {
            if (filter != null) {
                filterPending = true;
                performFilter(getText(), filterMode);
            }
        } else {
            if (filter != null) {
                filter.filter(null);
            }
        }
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        setClearIconVisible(false);
    }

    @Override
    public void onFilterComplete(int count) {
        onAdapterCountChanged(count);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(this, focused);
        }
        // Refilters on every focus change, even when the text is shorter than the threshold. The
        // result still passes through onFilterComplete, which checks focus before showing the
        // list.
        performFilter(getText() == null ? "" : getText(),
                filterMode);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press counts as hitting the clear icon when x lies within the icon's width
                // left of the right padding. For example, with width 400, right padding 20 and a
                // 48-wide icon, x must exceed 332. Consuming that ACTION_DOWN keeps the later
                // ACTION_UP coming to this view.
                clearPressed = (event.getX() > (getWidth()
                        - getPaddingRight() - clearIcon.getIntrinsicWidth()));
                if (clearPressed)
                    return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && clearPressed) {
                if (deleteClickListener != null)
                    deleteClickListener.onClick(this);
                else
                    setText("");
                // Runs after the text is cleared or the delete listener is called; the clearFocus
                // override also hides the icon.
                clearFocus();
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * The observer is created once and moved between adapters, so an old adapter stops sending
     * change calls. A null adapter also drops the filter, which makes performFilter do nothing.
     */
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        if (observer == null) {
            observer = new AdapterObserver();
        } else if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            filter = adapter.getFilter();
            adapter.registerDataSetObserver(observer);
        } else {
            filter = null;
        }
        listView.setAdapter(adapter);
    }

    protected void setClearIconVisible(boolean visible) {
        if (clearIcon == null) return;
        Drawable right = visible ? clearIcon : null;
        // The other three compound drawables are passed back unchanged, so only the right slot
        // toggles.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setOnDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * The listener is stored rather than handed to super, and onFocusChanged calls it after
     * updating the icon.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }


    private class ClearTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(android.text.Editable s) {
            onTextEdited();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            onTextBeforeChanged();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            setClearIconVisible(s.length() > 0);
            if (textChangeListener != null) {
                textChangeListener.onTextChange(s);
            }
        }

    }

    private class AdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            if (adapter != null) {
                // The count check is posted to the view's message queue. The adapter is read again
                // when the task runs, so a null adapter set in the meantime is skipped.
                post(new Runnable() {

                    @Override
                    public void run() {
                        ListAdapter _adapter = adapter;
                        if (_adapter != null)
                            onAdapterCountChanged(_adapter.getCount());
                    }
                });
            }
        }
    }

    public interface TextChangeListener {
        void onTextChange(CharSequence s);
    }

}
