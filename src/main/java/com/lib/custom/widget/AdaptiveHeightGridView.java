/*
 * A GridView that grows tall enough to show every row at once instead of scrolling. After the
 * normal measure pass, it treats the measured height minus padding as one row and multiplies it by
 * the row count. The spacing used is whatever was last passed to setVerticalSpacing.
 */
package com.lib.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AdaptiveHeightGridView extends GridView {
    private int verticalSpacing;
    private int numColumns;

    public AdaptiveHeightGridView(Context context) {
        super(context);
    }

    public AdaptiveHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getCount();
        if (count == 0 || getMeasuredHeight() == 0) {
            return;
        }
        // Rounds the row count up over the columns the grid laid out, auto-fit included; 7 items
        // in 3 columns gives 2 full rows plus 1 partial row, so 3 rows.
        int partialRow = count % getNumColumns() > 0 ? 1 : 0;
        int row = count / getNumColumns() + partialRow;
        int padding = getPaddingBottom() + getPaddingTop();
        // With 3 rows, a measured height of 110, 10 of padding and spacing 5: (110 - 10) * 3 + 5 *
        // 2 + 10 = 320.
        int height = (getMeasuredHeight() - padding) * row + verticalSpacing * (row - 1) + padding;
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        this.numColumns = numColumns;
    }

    @Override
    public void setVerticalSpacing(int verticalSpacing) {
        super.setVerticalSpacing(verticalSpacing);
        this.verticalSpacing = verticalSpacing;
    }
}
