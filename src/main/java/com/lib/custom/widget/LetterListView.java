/*
 * A vertical index bar that splits its height into equal slots, one per letter, and reports which
 * letter is under the finger. dispatchTouchEvent sends presses and moves to handleTouch, which
 * maps y to a slot and notifies the listener when the slot changes. Up and cancel go to
 * onTouchRelease, which ends the gesture. onMeasure works out slot height, offsets and text size,
 * and onDraw uses those values to paint the letters. While a touch is active, a background and the
 * selected slot are highlighted.
 */
package com.lib.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.base.util.ScreenUtils;

/**
 * 字母侧边栏
 */
public class LetterListView extends View {

    /**
     * 27 entries, the last being the catch-all "#".
     */
    public static final String[] LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "#"};

    OnLetterChangedListener listener;

    private String[] letters = LETTERS;
    Paint textPaint = new Paint();
    Rect backgroundRect = new Rect();
    Rect selectedRect = new Rect();
    Paint backgroundPaint = new Paint();
    Paint selectedPaint = new Paint();

    private int selectedColor;
    private int pressedColor;
    private int contentWidth;
    private int contentHeight;
    private int paddingLeft;
    private int paddingRight;

    private int centerX;
    private int itemHeight;
    private int baseline;
    private int topOffset;

    /**
     * -1 means no slot has been selected yet.
     */
    int selectedIndex = -1;
    private boolean touching = false;
    private float textSize = -1;
    private float scale = 1;

    private boolean moved = false;

    private int moveCount = 0;
    private boolean pressed = false;

    public LetterListView(Context context) {
        super(context);
        initPaints();
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        if (!isInEditMode()) {
            backgroundPaint.setColor(Color.BLACK);
            selectedColor = 0xff75b9e3;
            pressedColor = 0xff75b9e3;

            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setAntiAlias(true);

        }

    }

    private synchronized void handleTouch(MotionEvent event) {
        touching = true;
        // With a height of 540 and 27 letters, y = 100 gives (int)(100 / 540 * 27) = 5, which is
        // "F". Slightly negative y truncates to 0, and y past the bottom is clamped to the last
        // slot.
        int pos = (int) (event.getY() / getHeight() * letters.length);
        if (pos >= 0) {
            if (pos >= letters.length) {
                pos = letters.length - 1;
            }
            if (selectedIndex != pos) {
                selectedIndex = pos;
                if (listener != null)
                    listener.onLetterSelected(letters[pos]);
                postInvalidate();
                // the first selection of a gesture does not count as a move
                if (moveCount++ > 0) {
                    moved = true;
                }
            }
        }
    }

    private void onTouchRelease() {
        touching = false;
        invalidate();
        // onTouchReleased fires only when the selection changed at least twice during the gesture,
        // so a single tap does not trigger it.
        if (moved && listener != null) {
            listener.onTouchReleased();
        }
        moved = false;
        moveCount = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        pressed = false;
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                onTouchRelease();
                break;
            case MotionEvent.ACTION_UP:
                onTouchRelease();
                break;
            default:
                break;
        }
        // Every event is consumed here and never passed to super, so onTouchEvent is not reached
        // through this path.
        return true;
    }

    public String[] getLetters() {
        return letters;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs down the slots from the centring offset, and each letter's baseline is measured up
        // from its slot's bottom.
        float slotBottom = topOffset;
        if (touching) {
            backgroundRect.set(paddingLeft, 0, paddingLeft
                    + contentWidth, contentHeight);
            canvas.drawRect(backgroundRect, backgroundPaint);
        }
        for (int i = 0; i < letters.length; i++) {

            if (i == selectedIndex) {
                if (pressed) {
                    selectedPaint.setColor(pressedColor);
                } else {
                    selectedPaint.setColor(selectedColor);
                }
                int slotTop = topOffset + selectedIndex * itemHeight;
                selectedRect.set(paddingLeft, slotTop, paddingLeft
                        + contentWidth, slotTop + itemHeight);
                canvas.drawRect(selectedRect, selectedPaint);

                textPaint.setColor(Color.WHITE);
                textPaint.setFakeBoldText(true);
            } else {

                if (touching) {
                    textPaint.setColor(Color.WHITE);
                } else {
                    textPaint.setColor(0xff878787);

                }

                textPaint.setFakeBoldText(false);
            }
            float x = paddingLeft
                    + centerX
                    - textPaint.measureText(letters[i]) / 2;
            slotBottom += itemHeight;
            float y = slotBottom - baseline;

            canvas.drawText(letters[i], x, y, textPaint);

        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft
                - paddingRight;
        contentHeight = MeasureSpec.getSize(heightMeasureSpec);
        centerX = contentWidth / 2;
        // Integer division leaves a remainder, which is split evenly above and below. For example,
        // a height of 550 with 27 letters gives slots of 20, 10 pixels left over, and a top offset
        // of 5.
        itemHeight = contentHeight / letters.length;
        topOffset = (contentHeight - letters.length * itemHeight) / 2;
        scale = 1;
        // Only the first measure sizes the text. It measures the font at size 1 to get the line
        // height per unit of size, then scales that so a line fills 2/3 of a slot on wider screens
        // and 7/8 on narrower ones.
        if (textSize <= 0) {
            textPaint.setTextSize(scale);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float height = fm.descent - fm.ascent;
            if (ScreenUtils.getScreenWidth() >= 480) {
                textSize = itemHeight / height / 3 * 2;
            } else {
                textSize = itemHeight / height / 8 * 7;
            }
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = (int) (fm.descent - fm.ascent);
        float offset = (itemHeight - height) / 2;
        // This is the distance from a slot's bottom up to the text baseline: the descent plus half
        // the spare space. With a 20-pixel slot, a line height of 14 and a descent of 3, it is 3 +
        // 3 = 6.
        baseline = (int) (Math.abs(fm.descent) + offset);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setLetters(String[] letters) {
        // Measurements are derived from letters.length, so the view is measured again.
        this.letters = letters;
        // Slot sizes follow the new letter count, but textSize is already positive at this point,
        // so the font size is kept.
        requestLayout();
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(
            OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterSelected(String s);

        void onTouchReleased();
    }


}
