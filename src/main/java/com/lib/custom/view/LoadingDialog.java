/*
 * A dialog that shows a loading layout with a settable tip line. Instances come only from create,
 * which applies the loading theme, and the constructor inflates the layout straight away, so
 * setTip can be chained on the result before the dialog is shown.
 */
package com.lib.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lib.R;
import com.lib.base.util.ViewUtils;

public class LoadingDialog extends Dialog {
    private TextView tipView;
    private Context context;

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public static LoadingDialog create(Context context ){
        return new LoadingDialog(context,R.style.Loading_Dialog_Theme);
    }

    public LoadingDialog setTip(String tip) {
        tipView.setText(tip);
        return this;
    }

    public void initView(){
        // Inflated with no parent, so the root's layout parameters come from setContentView rather
        // than a container.
        View root = LayoutInflater.from(context).inflate(R.layout.template_loading_dialog,null);
        tipView = ViewUtils.findView(root, R.id.tv_tip);
        this.setContentView(root);

    }

}
