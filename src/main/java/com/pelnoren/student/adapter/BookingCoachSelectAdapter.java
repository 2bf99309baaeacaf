package com.pelnoren.student.adapter;

import android.content.Context;

import com.lib.base.adapter.ViewHolder;
import com.lib.base.adapter.ViewHolderAdapter;
import com.pelnoren.student.business.common.model.BookingCoachesBean;
import com.zsjx.mdsstudent.R;

public class BookingCoachSelectAdapter extends ViewHolderAdapter<BookingCoachesBean.CoachInfosBean> {

    public BookingCoachSelectAdapter(Context context) {
        super(context, R.layout.activity_booking_coach_select);
    }

    @Override
    public void convert(ViewHolder helper, BookingCoachesBean.CoachInfosBean item, int pos) {
    }
}
