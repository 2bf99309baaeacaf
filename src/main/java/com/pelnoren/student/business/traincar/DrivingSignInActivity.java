/*
 * Decides once in onReady, from the check_info extra's signStatus, whether the page signs in or
 * out. That one choice sets the title, the button text, the request sent on click and the success
 * message. Both paths send the record's trainId and share one callback that shows a toast and
 * closes the page.
 */
package com.pelnoren.student.business.traincar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lib.base.app.view.EventActivity;
import com.lib.base.util.ToastUtils;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.traincar.bean.StuCheckInfoBean;
import com.pelnoren.student.business.traincar.request.CheckInRequest;
import com.pelnoren.student.business.traincar.request.CheckOutRequest;
import com.zsjx.mdsstudent.R;

/**
 * 签到/签退: shows the booking of the check-in record; signStatus 4 signs in with the phone's
 * location, 2 (training) signs out.
 */
public class DrivingSignInActivity extends EventActivity implements View.OnClickListener {
    private StuCheckInfoBean checkInfo;
    /**
     * True only when signStatus is exactly "4"; any other status, including null, makes this a
     * sign-out page.
     */
    private boolean signIn;

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_driving_sign_in);
        checkInfo = getIntent().getParcelableExtra("check_info");
        signIn = "4".equals(checkInfo.signStatus);
        String action = getString(signIn ? R.string.driving_sign_in : R.string.driving_sign_out);
        getViewBinder().setTitle(action);
        BookingInfo.show(this, checkInfo.coachName, checkInfo.bookTime, checkInfo.week, checkInfo.bookTimePoint, checkInfo.bookNote);
        TextView signView = (TextView) findViewById(R.id.tv_sign);
        signView.setText(action);
        signView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One callback serves both requests, and it reads signIn when it runs to pick the message.
        SuccessCallback<BaseRespond> done = new SuccessCallback<BaseRespond>() {
            @Override
            public void onSuccess(BaseRespond respond) {
                ToastUtils.showShort(getString(signIn ? R.string.driving_sign_in_success : R.string.driving_sign_out_success));
                finish();
            }
        };
        if (signIn) {
            // As on the scanner, sign-in needs a known location; sign-out has no such check.
            if (StudentAPP.getLocation() == null) {
                ToastUtils.showShort(getString(R.string.driving_no_location));
                return;
            }
            CheckInRequest request = new CheckInRequest(this);
            request.setTrainId(checkInfo.trainId);
            request.setSuccessCallback(done);
            request.execute();
        } else {
            // Sign-out sends the same trainId through a check-out request instead.
            CheckOutRequest request = new CheckOutRequest(this);
            request.setTrainId(checkInfo.trainId);
            request.setSuccessCallback(done);
            request.execute();
        }
    }
}
