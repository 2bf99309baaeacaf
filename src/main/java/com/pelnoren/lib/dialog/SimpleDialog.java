/*
 * Builds a generic dialog with a title, two content lines, and cancel, confirm and close controls.
 * It is obtained through create and configured with chained setters that return the same instance.
 * Clicks on the three controls reach onClick, which forwards to the optional ButtonClickListener
 * and then always dismisses. Touches outside the dialog do not close it.
 */
package com.pelnoren.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnoren.lib.R;
import com.lib.base.util.ValidUtils;
import com.lib.base.util.ViewUtils;

public class SimpleDialog extends Dialog implements View.OnClickListener {

    public interface ButtonClickListener {
        void onConfirm();

        void onCancel();

        void onClose();
    }

    /**
     * No-op implementation so callers can override only the callbacks they need.
     */
    public static class ButtonClickListenerAdapter implements ButtonClickListener {

        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onClose() {

        }
    }

    private View dialogArea;
    private Context context;
    private TextView titleView;
    private TextView content1View;
    private ImageView closeView;
    private TextView content2View;
    private TextView cancelView;
    private TextView confirmView;
    private ButtonClickListener listener;

    /**
     * Private, so instances come from create; the view tree is built at once, which lets the
     * setters run before show.
     */
    private SimpleDialog(Context context) {
        super(context, R.style.Custom_Dialog_Theme);
        this.context = context;
        initView();
    }

    public static SimpleDialog create(Context context) {
        return new SimpleDialog(context);
    }

    public SimpleDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public SimpleDialog setTitleText(String title) {
        this.titleView.setText(title);
        return this;
    }

    /**
     * Sets every text at once and forces both content lines visible even for empty strings, unlike
     * setContent1 and setContent2, which hide an empty line.
     */
    public SimpleDialog setContents(String title,
                                    String content1,
                                    String content2,
                                    String cancelText,
                                    String confirmText) {
        this.titleView.setText(title);
        this.content1View.setText(content1);
        this.content2View.setText(content2);
        this.cancelView.setText(cancelText);
        this.confirmView.setText(confirmText);
        this.content1View.setVisibility(View.VISIBLE);
        this.content2View.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 初始化View
     */
    public void initView() {
        // Inflated with the constructor's context and no parent; the three controls share this
        // dialog as their click listener.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        dialogArea = ViewUtils.findView(view, R.id.simple_dialog_area);
        titleView = (TextView) ViewUtils.findView(view, R.id.simple_dialog_title);
        content1View = (TextView) ViewUtils.findView(view, R.id.simple_dialog_content1);
        content2View = (TextView) ViewUtils.findView(view, R.id.simple_dialog_content2);
        cancelView = (TextView) ViewUtils.findView(view, R.id.simple_dialog_cancel);
        confirmView = (TextView) ViewUtils.findView(view, R.id.simple_dialog_confirm);
        closeView = (ImageView) ViewUtils.findView(view, R.id.simple_dialog_close);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    public SimpleDialog hideCancel() {
        this.cancelView.setVisibility(View.GONE);
        return this;
    }

    /**
     * Null or empty text hides the line instead of leaving a blank row.
     */
    public SimpleDialog setContent1(String text) {
        if (ValidUtils.isNotEmpty(text)) {
            this.content1View.setVisibility(View.VISIBLE);
            this.content1View.setText(text);
        } else {
            this.content1View.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Hides the whole view found as simple_dialog_area.
     */
    public SimpleDialog hideArea() {
        this.dialogArea.setVisibility(View.GONE);
        return this;
    }

    public SimpleDialog setContent2(String text) {
        if (ValidUtils.isNotEmpty(text)) {
            this.content2View.setVisibility(View.VISIBLE);
            this.content2View.setText(text);
        } else {
            this.content2View.setVisibility(View.GONE);
        }
        return this;
    }

    public SimpleDialog showClose() {
        this.closeView.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleDialog setConfirmText(String text) {
        this.confirmView.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (listener != null) {
            if (vId == R.id.simple_dialog_cancel) {
                listener.onCancel();
            } else if (vId == R.id.simple_dialog_confirm) {
                listener.onConfirm();
            } else if (vId == R.id.simple_dialog_close) {
                listener.onClose();
            }
        }
        dismiss();
    }
}
