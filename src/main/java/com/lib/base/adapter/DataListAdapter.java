/*
 * Keeps a list-backed data set for Android list views and leaves view creation to subclasses.
 * setItems clears the list and then appends through addItems, and every change path ends in the
 * onDataChanged hook.
 */
package com.lib.base.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListAdapter<T> extends BaseAdapter {
    protected ArrayList<T> items = new ArrayList<T>();

    public DataListAdapter() {
    }

    public DataListAdapter(List<T> list) {
        this.setItems(list);
    }

    public void clear() {
        items.clear();
        onDataChanged();
    }

    /**
     * 设置数据前调用，可以用来修改List
     */
    public void preSetData(List<T> list) {
    }

    protected void onDataChanged() {

    }

    public void setItems(List<T> list) {
        clear();
        this.addItems(list);
    }

    public void addItems(List<T> list) {
        // preSetData runs before the null and empty check, so it also receives a null or empty
        // list.
        preSetData(list);
        if ((null != list) && (list.size() > 0))
            this.items.addAll(list);
        onDataChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public T getItem(int i) {
        // Out-of-range positions, including negative ones, return null instead of throwing.
        return i >= 0 && i < items.size() ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
