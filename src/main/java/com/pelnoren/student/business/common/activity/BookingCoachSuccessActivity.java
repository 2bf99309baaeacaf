/*
 * Confirmation screen after a coach booking. The coach and the coach's photo come from
 * BookingCoachActivity's static state, and the subject, time and period come from intent extras. A
 * hint shows the maximum and remaining booking counts in red. Both buttons and the back key close
 * the screen and post an EventBus event, so subscribers decide what happens next. The title bar's
 * left button is hidden, so the buttons and the back key are the only ways out.
 */
package com.pelnoren.student.business.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelnoren.lib.helper.ImageLoadHelper;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.model.BookingCoachesBean;
import com.lib.base.app.view.EventActivity;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.zsjx.mdsstudent.R;

import de.greenrobot.event.EventBus;

public class BookingCoachSuccessActivity extends EventActivity {
    @InjectView(R.id.iv_coach_image)
    ImageView ivCoachImage;
    @InjectView(R.id.tv_coach_name)
    TextView tvCoachName;
    @InjectView(R.id.tv_coach_phone)
    TextView tvCoachPhone;
    @InjectView(R.id.tv_subject)
    TextView tvSubject;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_time_peroid)
    TextView tvTimePeroid;
    @InjectView(R.id.tv_hint_message)
    TextView tvHintMessage;
    @InjectView(R.id.tv_continue_book)
    TextView tvContinueBook;
    @InjectView(R.id.tv_back)
    TextView tvBack;


    @Override
    protected void onReady(Bundle save) {
        super.onReady(save);
        setContentView(R.layout.activity_booking_coach_success);
        ButterKnife.inject(this);
        initActionBar();
        showBookingInfo();
    }

    private void initActionBar() {
        getViewBinder().setTitle(getString(R.string.booking_book_success));
        getViewBinder().hideLeftButton();
    }

    private void showBookingInfo() {
        // The selected coach and BookingCoachActivity.coachDetail are static state, and both must
        // be set before this screen opens, or these reads throw a NullPointerException.
        BookingCoachesBean.CoachInfosBean coachInfosBean = BookingCoachActivity.getSelectedCoach();
        String coachName = coachInfosBean.name;
        String coachPhone = coachInfosBean.mobile;

        Intent intent = getIntent();
        String drivingTime = intent.getStringExtra("drivingTime");
        // The key is spelled "drivingPeroid", and the sender must use the same spelling or the
        // value is null.
        String drivingPeriod = intent.getStringExtra("drivingPeroid");
        String subject = intent.getStringExtra("subject");
        // "canBookTimes" arrives as a string. A missing or non-numeric value makes
        // Integer.parseInt throw a NumberFormatException.
        int canBookTimes = Integer.parseInt(intent.getStringExtra("canBookTimes"));

        ImageLoadHelper.displayImage(ivCoachImage,BookingCoachActivity.coachDetail.headImg);
        tvCoachName.setText(coachName);
        tvCoachPhone.setText(coachPhone);
        tvSubject.setText(subject);
        tvTime.setText(drivingTime);
        tvTimePeroid.setText(drivingPeriod);

        String maxBookTimes = String.valueOf(StudentAPP.getUserInfo().getMaxBookTimes());
        String maxBookTimesHint = "<font color='red'>" + maxBookTimes + "</font>";
        String canBookTimeHint = "<font color='red'>" + canBookTimes + "</font>";
        String beggingHint = getString(R.string.booking_can_book);
        String middleHint = getString(R.string.booking_also_can);
        String endHint = getString(R.string.booking_book_time);
        // With a maximum of 3 and 1 remaining, the text is beggingHint, then <font
        // color='red'>3</font>, then middleHint, then <font color='red'>1</font>, then endHint,
        // and Html.fromHtml renders both numbers in red.
        String textHint = beggingHint + maxBookTimesHint + middleHint + canBookTimeHint + endHint;
        tvHintMessage.setText(Html.fromHtml(textHint));

        // When no bookings remain, the continue button is greyed and disabled, so only back can
        // leave by button.
        if (canBookTimes == 0) {
            tvContinueBook.setTextColor(getResources().getColor(R.color.color_l));
            tvContinueBook.setBackground(getResources().getDrawable(R.drawable.btn_e_bg_selector));
            tvContinueBook.setEnabled(false);
        }

    }

    @OnClick({R.id.tv_back, R.id.tv_continue_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // finish only schedules the close, so the event still reaches subscribers. Back
                // posts Booking_Coach_Success_Back, and continue posts
                // Booking_Coach_Continue_Book.
                finish();
                EventBus.getDefault().post(new Event(EventType.Booking_Coach_Success_Back, null));
                break;
            case R.id.tv_continue_book:
                finish();
                EventBus.getDefault().post(new Event(EventType.Booking_Coach_Continue_Book, null));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    finish();
                    EventBus.getDefault().post(new Event(EventType.Booking_Coach_Continue_Book, null));
                } else {
                    handled = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

}
