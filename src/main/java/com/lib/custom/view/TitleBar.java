/*
 * The bar builds its three children in code: addButton makes each one a white, centred TextView
 * that fills the bar's height and is placed by one RelativeLayout rule. The constructor makes the
 * left button finish the hosting activity. Each right-button setter also makes that button
 * visible.
 */
package com.lib.custom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.R;

/**
 * 标题栏: a left back button that finishes the page, the title, and a right text or icon button
 * that stays hidden until it is given text, an icon or a listener.
 */
public class TitleBar extends RelativeLayout {
    private TextView leftButton;
    private TextView titleView;
    private TextView rightButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.title_bar_bg);
        leftButton = addButton(ALIGN_PARENT_LEFT, getResources().getString(R.string.title_bar_back));
        // The title is made by addButton too, so it gets the same padding and colour as the
        // buttons.
        titleView = addButton(CENTER_IN_PARENT, "");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rightButton = addButton(ALIGN_PARENT_RIGHT, "");
        // The fixed id lets other code find the right button with findViewById.
        rightButton.setId(R.id.title_bar_right);
        rightButton.setVisibility(GONE);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view's context is not an Activity, tapping back does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    private TextView addButton(int rule, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        // The padding is 12 dp in pixels; at density 2.0 that is 24 pixels on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(view, lp);
        return view;
    }

    /**
     * The new listener replaces the default finish behaviour rather than adding to it.
     */
    public void setLeftOnClick(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void showLeftButton() {
        leftButton.setVisibility(VISIBLE);
    }

    public void hideLeftButton() {
        // GONE takes back the button's space as well as hiding it.
        leftButton.setVisibility(GONE);
    }

    /**
     * Setting a listener is enough to show the right button; text and icon reveal it the same way.
     */
    public void setRightOnClick(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        showRightButton();
    }

    public void setRightText(String text) {
        rightButton.setText(text);
        showRightButton();
    }

    public void showRightButton() {
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightDrawable(int imgResId) {
        // Resource ids go left, top, right, bottom, so the icon sits left of any text, and 0
        // leaves the other sides empty.
        rightButton.setCompoundDrawablesWithIntrinsicBounds(imgResId, 0, 0, 0);
        showRightButton();
    }
}
