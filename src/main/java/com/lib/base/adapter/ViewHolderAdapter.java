/*
 * Binds a DataListAdapter to a single row layout. getView obtains or reuses a ViewHolder for that
 * layout and passes it, with the item at that position, to the subclass's convert.
 */
package com.lib.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 使用ViewHolder的通用Adapter <br>
 * ListView/GridView 可以直接填充该Adapter(其中的布局需要将ID统一)<br>
 */
public abstract class ViewHolderAdapter<T> extends DataListAdapter<T> {
    /**
     * One layout id serves every row; the adapter declares no view types.
     */
    private int layoutId;
    protected Context context;

    protected ViewHolderAdapter(Context context, int layout) {
        super();
        this.context = context;
        this.layoutId = layout;
    }

    public ViewHolderAdapter(Context context, ArrayList<T> list, int layout) {
        super(list);
        this.context = context;
        this.layoutId = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, layoutId);
        // The item is whatever getItem returns, which is null for an out-of-range position.
        convert(viewHolder, getItem(position), position);
        return viewHolder.getView();
    }

    /**
     * 实现 viewHolder的映射
     */
    public abstract void convert(ViewHolder helper, T item, int pos);

}
