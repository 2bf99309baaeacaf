/*
 * Keeps a progress from 0 to 100 and draws it along one horizontal line in three pieces: the
 * reached line, the percentage text, and the unreached line. The text's width, plus a gap of a
 * third of its size on each side, comes out of the track, and the two lines share what remains.
 */
package com.lib.ext.widget.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with its percentage written after the reached part.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private int progress = 0;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        // Widths are given in dp and scaled by density, and the reached line is thicker than the
        // unreached one.
        reachedPaint.setStrokeWidth(3 * density);
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        unreachedPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(12 * density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // The value is clamped, so 150 becomes 100 and -5 becomes 0; invalidate then redraws with
        // the new value.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is twice the text size, for example 48 px at density 2 where the
        // text is 24 px; resolveSize lets an exact or smaller parent spec take its place.
        int height = (int) (textPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = textPaint.getTextSize() / 3;
        // This is the track length left for the lines once the padding, the text and a gap on each
        // side are taken out.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float y = getHeight() / 2f;
        // For example, a width of 400 at progress 25 puts the end 100 px after the left padding.
        float reachedEnd = getPaddingLeft() + width * progress / MAX;
        canvas.drawLine(getPaddingLeft(), y, reachedEnd, y, reachedPaint);
        // Ascent is negative, so subtracting half of descent plus ascent centres the text
        // vertically on the line.
        canvas.drawText(text, reachedEnd + gap, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // The unreached line starts after the text and its second gap and runs to the right
        // padding; at 100 percent its start equals its end, so it has zero length.
        canvas.drawLine(reachedEnd + textWidth + 2 * gap, y, getWidth() - getPaddingRight(), y, unreachedPaint);
    }
}
