/*
 * Shows one coach booking passed in by the starting intent, with a title picked by an int flag.
 * Flag 1 hides the action row and fills in who cancelled and why. Any other flag hides that block
 * and wires the confirm and cancel buttons. Each button sends a train request for the booking's
 * trainId and closes the page once the server answers with success.
 */
package com.pelnoren.student.business.traincar;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.base.app.view.EventActivity;
import com.lib.base.util.ToastUtils;
import com.lib.base.util.ValidUtils;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.student.business.traincar.bean.BookingCoachBean;
import com.pelnoren.student.business.traincar.request.TrainAskRequest;
import com.zsjx.mdsstudent.R;

/**
 * 等练车/已取消: shows the booking; flag 0 (waiting) and 2 (ready to sign in) let the student
 * confirm the training or cancel it with a reason, flag 1 (cancelled) shows who cancelled and why.
 */
public class DrivingWaitingOrCancelActivity extends EventActivity implements View.OnClickListener {
    private BookingCoachBean bookingCoachBean;
    private EditText cancelReasonEdit;

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_driving_waiting_or_cancel);
        // Defaults to 0 when the extra is absent. It indexes the title array below, so a flag
        // outside that array's range throws there.
        int flag = getIntent().getIntExtra("flag", 0);
        // Required: every later step reads this bean, so the intent must carry it under this key.
        bookingCoachBean = getIntent().getParcelableExtra("BookingCoachBean");
        getViewBinder().setTitle(getResources().getStringArray(R.array.driving_waiting_titles)[flag]);
        BookingInfo.show(this, bookingCoachBean.coachName, bookingCoachBean.bookTime, bookingCoachBean.week,
                bookingCoachBean.bookTimePoint, bookingCoachBean.bookNote);
        if (flag == 1) {
            findViewById(R.id.ll_actions).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_cancel_person)).setText(getString(R.string.driving_cancel_person, bookingCoachBean.cancelPerson));
            ((TextView) findViewById(R.id.tv_cancel_reason)).setText(getString(R.string.driving_cancel_reason, bookingCoachBean.cancelReason));
        } else {
            findViewById(R.id.ll_cancel_info).setVisibility(View.GONE);
            // Set only on this branch. onClick can still read it because the listeners are
            // attached only here as well.
            cancelReasonEdit = (EditText) findViewById(R.id.et_cancel_reason);
            findViewById(R.id.tv_confirm_train).setOnClickListener(this);
            findViewById(R.id.tv_cancel_train).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm_train) {
            trainAsk(true, null);
        } else {
            String reason = cancelReasonEdit.getText().toString().trim();
            if (ValidUtils.isNotEmpty(reason)) {
                trainAsk(false, reason);
            } else {
                cancelReasonEdit.setError(getString(R.string.driving_need_cancel_reason));
            }
        }
    }

    /**
     * isTrain true confirms with a null reason; false cancels with the given reason. It is final
     * so the success callback can choose which toast text to show.
     */
    private void trainAsk(final boolean isTrain, String cancelReason) {
        TrainAskRequest request = new TrainAskRequest(this);
        request.setTrainAsk(bookingCoachBean.trainId, isTrain, cancelReason);
        request.setSuccessCallback(new SuccessCallback<BaseRespond>() {
            @Override
            public void onSuccess(BaseRespond respond) {
                ToastUtils.showShort(getString(isTrain ? R.string.driving_confirm_success : R.string.driving_cancel_success));
                finish();
            }
        });
        request.execute();
    }
}
