/*
 * Rows of the coach list on the coach selection page. Each row shows a coach's name and mobile,
 * and a tap hands that coach back to BookingCoachActivity through its static setter, then closes
 * the page.
 */
package com.pelnoren.student.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lib.base.adapter.ViewHolder;
import com.lib.base.adapter.ViewHolderAdapter;
import com.pelnoren.student.business.common.activity.BookingCoachActivity;
import com.pelnoren.student.business.common.model.BookingCoachesBean;
import com.zsjx.mdsstudent.R;

/**
 * The coaches of the booking class; a tap on a row selects that coach and closes the list.
 */
public class BookingCoachSelectAdapter extends ViewHolderAdapter<BookingCoachesBean.CoachInfosBean> {

    public BookingCoachSelectAdapter(Context context) {
        super(context, R.layout.booking_coach_select_item);
    }

    @Override
    public void convert(ViewHolder helper, final BookingCoachesBean.CoachInfosBean item, int pos) {
        helper.setText(R.id.tv_coach_select_name, item.name);
        helper.setText(R.id.tv_coach_select_mobile, item.mobile);
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is passed only through BookingCoachActivity's static selectedCoach.
                // Once this page finishes, BookingCoachActivity.onResume finds it differs from
                // shownCoach and reloads the days. The cast below needs the adapter to be built
                // with an Activity context.
                BookingCoachActivity.setSelectedCoach(item);
                ((Activity) context).finish();
            }
        });
    }
}
