/*
 * Shows the class, sub-class and coach count of a booking passed in the intent, and lists the
 * coaches held in BookingCoachActivity.coachList. onReady sets the layout, injects the views,
 * fills the header text, then attaches the list adapter. The screen depends on the intent extra
 * and the static list being filled before it starts.
 */
package com.pelnoren.student.business.common.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelnoren.student.adapter.BookingCoachSelectAdapter;
import com.pelnoren.student.business.common.model.BookingCoachesBean;
import com.lib.base.app.view.EventActivity;
import com.zsjx.mdsstudent.R;

public class BookingCoachSelectActivity extends EventActivity{
    @InjectView(R.id.lv_select_coach_select_list)
    ListView lvSelectCoachSelectList;
    @InjectView(R.id.tv_course)
    TextView tvCourse;
    @InjectView(R.id.tv_class)
    TextView tvClass;
    @InjectView(R.id.tv_coach_num)
    TextView tvCoachNum;

    @Override
    protected void onReady(Bundle save) {
        super.onReady(save);
        setContentView(R.layout.activity_booking_coach_select);
        // Injection has to follow setContentView, because the views are looked up in this layout;
        // injecting earlier leaves the fields without views.
        ButterKnife.inject(this);

        showCourseInfo();
        setupAdapter();
    }

    private void showCourseInfo() {
        getViewBinder().setTitle(getString(R.string.booking_select_coach));
        // The "bookingCoachesBean" extra is required. If it is missing, the next line throws a
        // NullPointerException.
        BookingCoachesBean bookingCoachesBean = getIntent().getParcelableExtra("bookingCoachesBean");
        tvCourse.setText(getString(R.string.booking_current_class) + bookingCoachesBean.className);
        tvClass.setText(bookingCoachesBean.subClassName);
        tvCoachNum.setText(getString(R.string.booking_total) + bookingCoachesBean.coachNum + getString(R.string.booking_num_coach));
    }

    private void setupAdapter() {
        BookingCoachSelectAdapter mAdapter = new BookingCoachSelectAdapter(this);
        // The adapter shows the static list that BookingCoachActivity last stored, not data passed
        // with the intent.
        mAdapter.setItems(BookingCoachActivity.coachList);
        lvSelectCoachSelectList.setAdapter(mAdapter);
    }
}
