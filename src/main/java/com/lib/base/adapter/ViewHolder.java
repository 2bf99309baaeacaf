/*
 * Inflates one row layout and tags the row view with its holder, so a recycled convertView gives
 * back the same holder. Child lookups are cached by id, and every setter resolves its target
 * through findView.
 */
package com.lib.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用Adapter使用的ViewHolder
 */
public class ViewHolder {
    private final SparseArray<View> views;
    private View itemView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent only supplies layout params, and the list adds the row
        // itself.
        this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.views = new SparseArray<View>();
        itemView.setTag(this);
    }

    /**
     * 获取到实例引用，复用时从 convertView 的 tag 中取出
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }

        // Assumes convertView was produced by this class; any other view returns whatever its tag
        // holds, which may be null or fail the cast.
        return (ViewHolder) convertView.getTag();
    }

    public View getView() {
        return itemView;
    }

    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails at the caller's assignment.
        return (T) view;
    }


    public void setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
    }

    public void setText(int viewId, CharSequence value) {
        // Null is normalized to an empty string before it reaches the TextView.
        if (value == null || value.length() <= 0)
            value = "";

        TextView view = findView(viewId);
        view.setText(value);
    }

    public void setVisible(int viewId, boolean value) {
        // false maps to GONE, so the view also gives up its layout space; INVISIBLE is never used
        // here.
        setVisibility(viewId, value ? View.VISIBLE : View.GONE);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
    }

    public void setImageResource(int id, int drawable) {
        ImageView view = findView(id);
        view.setImageResource(drawable);
    }
}
