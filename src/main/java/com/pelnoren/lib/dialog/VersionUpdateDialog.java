/*
 * Builds a version-update prompt that shows the app type, version, publish date, change notes,
 * size tips, a hint and an image, with confirm and cancel actions. create builds the view tree at
 * once and the chained setters fill it, with setVersionNotes adding one inflated row per note.
 * Clicks on confirm or cancel go to the optional VersionUpdateListener and then dismiss the
 * dialog; outside touches do not.
 */
package com.pelnoren.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnoren.lib.R;
import com.lib.base.util.ValidUtils;

public class VersionUpdateDialog extends Dialog implements View.OnClickListener {

    public interface VersionUpdateListener{
        void onConfirm();

        void onCancel();
    }

    /**
     * No-op listener so a caller can override a single callback.
     */
    public static class VersionUpdateListenerAdapter implements VersionUpdateListener{
        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }
    }

    private VersionUpdateListener listener;

    private Context context;
    private TextView appTypeView;
    private TextView versionInfoView;
    private TextView publishDateView;
    private LinearLayout versionNotesLayout;
    private TextView cancelView;
    private TextView titleView;
    private LinearLayout tipsLayout;
    private TextView tipsView;
    private TextView confirmView;
    private TextView hintView;
    private ImageView picView;

    private VersionUpdateDialog(Context context) {
        super(context, R.style.Custom_Dialog_Theme);
        this.context = context;
        initView();
    }

    public static VersionUpdateDialog create(Context context){
        return new VersionUpdateDialog(context);
    }

    /**
     * Blank notes are skipped; each other note gets its own inflated row appended to the notes
     * layout.
     */
    private void addVersionNote(String note) {
        if (ValidUtils.isNotEmpty(note)){
            View view = LayoutInflater.from(context).inflate(R.layout.version_note_item,null);
            TextView noteText = (TextView) view.findViewById(R.id.tv_version_note);
            noteText.setText(note);
            versionNotesLayout.addView(view);
        }
    }

    public VersionUpdateDialog setPicResource(int picResource) {
        this.picView.setImageResource(picResource);
        return this;
    }

    public VersionUpdateDialog setListener(VersionUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * tips is appended after the package-size label; with isForce true a mandatory-update sentence
     * comes first.
     */
    public VersionUpdateDialog setTips(String tips,boolean isForce) {
        if (isForce){
            this.tipsView.setText("该版本有重要内容更新，您必须更新后才能继续使用，" +
                    "软件安装包大小:" + tips);
        }else {
            this.tipsView.setText("软件安装包大小:" + tips);
        }
        return this;
    }

    /**
     * 初始化View
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.version_update_dialog, null);
        appTypeView = (TextView) view.findViewById(R.id.tv_app_type);
        versionInfoView = (TextView) view.findViewById(R.id.tv_version_info);
        publishDateView = (TextView) view.findViewById(R.id.tv_publish_date);
        versionNotesLayout = (LinearLayout) view.findViewById(R.id.ll_version_notes);
        tipsView = (TextView) view.findViewById(R.id.tv_version_tips);
        cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        confirmView = (TextView) view.findViewById(R.id.dialog_confirm);
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        hintView = (TextView) view.findViewById(R.id.tv_hint_message);
        tipsLayout = (LinearLayout) view.findViewById(R.id.ll_version_tips);
        picView = (ImageView) view.findViewById(R.id.iv_pic);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * This method and setHint return nothing, so unlike the other setters they cannot be chained.
     */
    public void setDialogTitle(String title) {
        this.titleView.setText(title);
    }

    public void setHint(String hint) {
        this.hintView.setText(hint);
    }

    public VersionUpdateDialog setCancelText(String cancel){
        this.cancelView.setText(cancel);
        return this;
    }
    public VersionUpdateDialog setConfirmText(String confirm){
        this.confirmView.setText(confirm);
        return this;
    }

    public VersionUpdateDialog setAppType(String appType){
        this.appTypeView.setText(appType);
        return this;
    }

    public VersionUpdateDialog setVersionInfo(String versionText){
        this.versionInfoView.setText(versionText);
        return this;
    }

    public VersionUpdateDialog setPublishDate(String publishDate){
        this.publishDateView.setText(publishDate);
        return this;
    }

    /**
     * Splits on the full-width semicolon. For "a；；b；" split gives a, an empty string and b,
     * dropping the trailing empty piece, and addVersionNote skips the empty one, so two rows are
     * added. Rows accumulate, so a second call appends after the existing ones.
     */
    public VersionUpdateDialog setVersionNotes(String versionNotes){
        String[] notes = versionNotes.split("；");
        if (ValidUtils.hasElements(notes)) {
            for (String note : notes){
                addVersionNote(note);
            }
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (listener != null){
            if ( vId == R.id.dialog_cancel){
                listener.onCancel();
            }else if (vId == R.id.dialog_confirm){
                listener.onConfirm();
            }
        }
        dismiss();
    }
}
