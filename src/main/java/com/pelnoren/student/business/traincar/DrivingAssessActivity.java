/*
 * Shows the booking of a finished training. On submit, it sends the trainId with the typed
 * comment, the star rating and the four checkbox tags in one comment request, and closes the page
 * when the server accepts it. The booking arrives as a BookingCoachBean parcelable extra and is
 * kept in a field for the click handler.
 */
package com.pelnoren.student.business.traincar;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lib.base.app.view.EventActivity;
import com.lib.base.util.ToastUtils;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.student.business.traincar.bean.BookingCoachBean;
import com.pelnoren.student.business.traincar.request.TrainCommentRequest;
import com.pelnoren.student.business.traincar.respond.StuTrainCommentRespond;
import com.zsjx.mdsstudent.R;

/**
 * 评价教练: stars, the four tags and a comment on a finished training.
 */
public class DrivingAssessActivity extends EventActivity implements View.OnClickListener {
    /**
     * Set in onReady and read in onClick for the trainId.
     */
    private BookingCoachBean bookingCoachBean;

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_driving_assess);
        bookingCoachBean = getIntent().getParcelableExtra("BookingCoachBean");
        getViewBinder().setTitle(getString(R.string.driving_assess_title));
        BookingInfo.show(this, bookingCoachBean.coachName, bookingCoachBean.bookTime, bookingCoachBean.week,
                bookingCoachBean.bookTimePoint, bookingCoachBean.bookNote);
        // Only tv_submit gets this listener, so onClick does not check which view was clicked.
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    private boolean isChecked(int id) {
        return ((CheckBox) findViewById(id)).isChecked();
    }

    @Override
    public void onClick(View v) {
        TrainCommentRequest request = new TrainCommentRequest(this);
        // The rating is cut to a whole number before sending, so 3.5 stars is sent as "3". The
        // comment is trimmed, so a blank comment is sent as empty text.
        request.setCommentParams(bookingCoachBean.trainId,
                ((EditText) findViewById(R.id.et_comment)).getText().toString().trim(),
                String.valueOf((int) ((RatingBar) findViewById(R.id.rb_star)).getRating()),
                isChecked(R.id.cb_hour), isChecked(R.id.cb_vehicle), isChecked(R.id.cb_teach), isChecked(R.id.cb_attitude));
        request.setSuccessCallback(new SuccessCallback<StuTrainCommentRespond>() {
            @Override
            public void onSuccess(StuTrainCommentRespond respond) {
                ToastUtils.showShort(getString(R.string.driving_assess_success));
                // Each tap builds and runs a new request, and the page closes only on success.
                finish();
            }
        });
        request.execute();
    }
}
