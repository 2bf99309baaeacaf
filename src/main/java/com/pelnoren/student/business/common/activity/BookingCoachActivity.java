package com.pelnoren.student.business.common.activity;

import com.lib.base.app.view.EventActivity;
import com.pelnoren.student.business.common.model.BookingCoachDetailInfo;
import com.pelnoren.student.business.common.model.BookingCoachesBean;

import java.util.ArrayList;

public class BookingCoachActivity extends EventActivity {
    public static ArrayList<BookingCoachesBean.CoachInfosBean> coachList;
    public static BookingCoachDetailInfo coachDetail;
    private static BookingCoachesBean.CoachInfosBean selectedCoach;

    public static BookingCoachesBean.CoachInfosBean getSelectedCoach() {
        return selectedCoach;
    }
}
