/*
 * Shows a list of introduction records fetched for the school, type, id and token that
 * createIntent packs into the launching intent. onCreate sets the layout and calls loadRecords,
 * which runs the request with a progress indicator. On success the result list is posted to the
 * main handler as message 0, and onSuccess(Message) stores it, looks up the views and fills either
 * the RecyclerView or the no-data text. Each row's status code becomes a label and a text color
 * through getStatusText and getStatusColor. On failure a toast is shown and the screen closes
 * after a pause.
 */
package com.pelnoren.lib.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnoren.lib.R;
import com.pelnoren.lib.model.bean.IntroRecordBean;
import com.pelnoren.lib.model.respond.IntroRecordRespond;
import com.pelnoren.lib.request.IntroRecordRequest;
import com.pelnoren.lib.request.ResultCallback;
import com.pelnoren.lib.request.SuccessCallback;
import com.lib.base.app.view.DelegateActivity;
import com.lib.base.util.ToastUtils;
import com.lib.base.util.ValidUtils;
import com.lib.base.util.ViewUtils;

import java.util.ArrayList;

public class IntroduceStudentRecordActivity extends DelegateActivity {
    /**
     * Set only when message 0 arrives; the adapter reads it and treats null as no rows.
     */
    private ArrayList<IntroRecordBean> records;

    /**
     * Maps a status code to a color resource id: "1", "4" and "5" share color_g, "2" is color_c,
     * "3" color_f and "6" color_d. Empty or unknown codes give 0, which bindItem passes straight
     * through as the color value instead of resolving it as a resource.
     */
    private int getStatusColor(String status) {
        int color = 0;
        if (ValidUtils.isNotEmpty(status)) {
            switch (status) {
                case "1":
                    color = R.color.color_g;
                    break;
                case "2":
                    color = R.color.color_c;
                    break;
                case "4":
                    color = R.color.color_g;
                    break;
                case "5":
                    color = R.color.color_g;
                    break;
                case "6":
                    color = R.color.color_d;
                    break;
                case "3":
                    color = R.color.color_f;
                    break;
            }
        }
        return color;
    }

    /**
     * Stores the four values under the extra keys that loadRecords reads back, so the keys in the
     * two methods must stay in step.
     */
    public static Intent createIntent(Context context, String schoolId, String type, String introId, String accessToken) {
        Intent intent = new Intent(context, IntroduceStudentRecordActivity.class);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("introduceType", type);
        intent.putExtra("introduceId", introId);
        intent.putExtra("accessToken", accessToken);
        return intent;
    }

    /**
     * Uses the same codes as getStatusColor, mapped to string resources; empty or unknown codes
     * give an empty label.
     */
    private String getStatusText(String status) {
        String text = "";
        if (ValidUtils.isNotEmpty(status)) {
            switch (status) {
                case "1":
                    text = getResources().getString(R.string.intro_record_has_recommend);
                    break;
                case "2":
                    text = getResources().getString(R.string.intro_record_following);
                    break;
                case "4":
                    text = getResources().getString(R.string.intro_record_give_up);
                    break;
                case "5":
                    text = getResources().getString(R.string.intro_record_has_graduated);
                    break;
                case "6":
                    text = getResources().getString(R.string.intro_record_has_promise);
                    break;
                case "3":
                    text = getResources().getString(R.string.intro_record_has_register);
                    break;
            }
        }
        return text;
    }

    /**
     * Reads the extras stored by createIntent; the result is not rendered here but posted as
     * message 0 for onSuccess(Message).
     */
    private void loadRecords() {
        String schoolId = getIntent().getStringExtra("schoolId");
        String introduceType = getIntent().getStringExtra("introduceType");
        String introduceId = getIntent().getStringExtra("introduceId");
        String accessToken = getIntent().getStringExtra("accessToken");

        IntroRecordRequest request = new IntroRecordRequest(getSelf());
        request.addParams(schoolId, introduceType, introduceId, accessToken);
        request.setShowProgress(true);
        request.setSuccessCallback(new SuccessCallback<IntroRecordRespond>() {
            @Override
            public void onSuccess(IntroRecordRespond respond) {
                // Passes dataResult on unchanged; onSuccess(Message) casts it to an ArrayList of
                // IntroRecordBean.
                sendMessageWithObject(getMainHandler(), 0, respond.dataResult);
            }
        });
        request.setErrorCallback(new ResultCallback() {
            @Override
            public void onFailure(String failureCode, String failureMessage) {
                ToastUtils.showShort(getString(R.string.load_data_error));
                // The sleep holds whatever thread delivers this callback for 2000 ms before
                // finish; if the sleep throws, the exception is swallowed and finish is not
                // reached.
                try {
                    Thread.sleep(2000);//延时2000毫秒后关闭页面
                    finish();
                } catch (Exception e) {
                }
            }
        });
        request.execute();
    }

    RecyclerView recyclerView;
    TextView noDataView;

    /**
     * Called only once data has arrived, from onSuccess(Message), so the view fields stay null
     * until then.
     */
    private void initViews() {
        recyclerView = (RecyclerView) ViewUtils.findView(this, R.id.recyclerView);
        noDataView = (TextView) ViewUtils.findView(this, R.id.tv_no_data);
        getViewBinder().setTitle("介绍记录");
    }

    /**
     * An empty list hides the list and shows the no-data text; otherwise a layout manager and a
     * fresh adapter are attached on every call.
     */
    private void refreshList() {
        if (records.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(new IntroRecordAdapter());
        }
    }

    @Override
    public void onSuccess(Message msg) {
        super.onSuccess(msg);
        switch (msg.what) {
            case 0:
                records = (ArrayList<IntroRecordBean>) msg.obj;
                initViews();
                refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_student_record);
        ButterKnife.inject(this);
        loadRecords();
    }

    /**
     * An inner class, so it reads records and the activity's status helpers directly.
     */
    public class IntroRecordAdapter extends RecyclerView.Adapter<IntroRecordViewHolder> {
        @Override
        public int getItemCount() {
            return records == null ? 0 : records.size();
        }

        @Override
        public IntroRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(IntroRecordViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Fills one row from the record at position: mobile and consult time go into format
         * strings, and the status goes through getStatusText and getStatusColor. A color of 0 is
         * used as it is; any other value is resolved from resources.
         */
        public void bindItem(IntroRecordViewHolder holder, int position) {
            if (records != null) {
                IntroRecordBean record = records.get(position);
                holder.nameView.setText(record.name);
                holder.subjectView.setText(record.schedule);
                holder.mobileView.setText(String.format(getResources().getString(R.string.intro_record_mobile), record.mobile));
                holder.timeView.setText(String.format(getResources().getString(R.string.intro_record_time), record.consultTime));
                holder.statusView.setText(getStatusText(record.status));
                int color = getStatusColor(record.status);
                holder.statusView.setTextColor(color == 0 ? color : getResources().getColor(color));
            }
        }

        public IntroRecordViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row the
            // RecyclerView's layout params while leaving attachment to the RecyclerView.
            return new IntroRecordViewHolder(LayoutInflater.from(IntroduceStudentRecordActivity.this)
                    .inflate(R.layout.introduce_record_item, parent, false));
        }
    }

    /**
     * Holds the five row text views, found once per holder, so binding does not look them up
     * again.
     */
    public static class IntroRecordViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView subjectView;
        public TextView mobileView;
        public TextView timeView;
        public TextView statusView;

        public IntroRecordViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            subjectView = (TextView) itemView.findViewById(R.id.tv_subject);
            mobileView = (TextView) itemView.findViewById(R.id.tv_mobile);
            timeView = (TextView) itemView.findViewById(R.id.tv_introduce_time);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
