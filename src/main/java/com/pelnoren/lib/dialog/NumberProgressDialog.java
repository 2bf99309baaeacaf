/*
 * A progress dialog with a title, a numeric progress bar and a cancel text. The constructor builds
 * the views, callers update the bar through setProgress, and the chained setters change the title
 * and cancel text.
 */
package com.pelnoren.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnoren.lib.R;
import com.lib.base.util.ViewUtils;
import com.lib.ext.widget.numberprogressbar.NumberProgressBar;

public class NumberProgressDialog extends Dialog implements View.OnClickListener {

    private View dialogArea;
    private TextView titleView;
    private NumberProgressBar progressBar;
    private TextView cancelView;

    public NumberProgressDialog(Context context) {
        super(context, R.style.Download_Progress_Dialog_Theme);
        initView();
    }

    public NumberProgressDialog setDialogTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    /**
     * 初始化View
     */
    public void initView() {
        // Inflated without a parent and then set as content; touches outside are ignored, so only
        // the cancel text closes the dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.number_progress_bar_dialog, null);
        dialogArea = ViewUtils.findView(view, R.id.simple_dialog_area);
        titleView = (TextView) ViewUtils.findView(view, R.id.number_progress_bar_dialog_title);
        progressBar = (NumberProgressBar) ViewUtils.findView(view, R.id.number_progress_bar);
        cancelView = (TextView) ViewUtils.findView(view, R.id.simple_dialog_cancel);
        cancelView.setOnClickListener(this);

        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Forwards to the bar, so the accepted range is the bar's own.
     */
    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }

    public NumberProgressDialog hideCancelButton() {
        cancelView.setVisibility(View.GONE);
        return this;
    }

    public NumberProgressDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        progressBar.setProgress(0);
        dismiss();
    }
}
