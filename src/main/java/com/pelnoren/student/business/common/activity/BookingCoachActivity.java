/*
 * Drives the booking form as a chain of requests, each started from the success callback of the
 * one before. onReady leads to loadCoaches, then showCoach, then loadDays(0), loadDays(1), and
 * finally loadPeriods, after which book sends the chosen day and period. The coach selection page
 * and this page share the static selectedCoach. Events from the success page either close this
 * page or reload the periods of the same day.
 */
package com.pelnoren.student.business.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.base.adapter.ViewHolder;
import com.lib.base.adapter.ViewHolderAdapter;
import com.lib.base.app.view.EventActivity;
import com.lib.base.util.StringUtils;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.model.BookingCoachDetailInfo;
import com.pelnoren.student.business.common.model.BookingCoachListInfo;
import com.pelnoren.student.business.common.model.BookingCoachesBean;
import com.pelnoren.student.business.common.request.BookingCoachDetailRequest;
import com.pelnoren.student.business.common.request.BookingCoachListRequest;
import com.pelnoren.student.business.common.request.BookingCoachUpdateRequest;
import com.pelnoren.student.business.common.request.CoachesRequest;
import com.pelnoren.student.business.traincar.respond.BookingCoachSuccessRespond;
import com.zsjx.mdsstudent.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 预约练车: the class and the selected coach, the coach's bookable days (this month and the next)
 * and the periods of the chosen day; booking a period opens BookingCoachSuccessActivity.
 */
public class BookingCoachActivity extends EventActivity {
    /**
     * Static so that other pages can read them. coachList is replaced by each coach answer and
     * coachDetail by each period answer.
     */
    public static ArrayList<BookingCoachesBean.CoachInfosBean> coachList;
    public static BookingCoachDetailInfo coachDetail;
    /**
     * Written by BookingCoachSelectAdapter through setSelectedCoach. Because it is static it
     * outlives any one instance of this page, which is why onReady resets it.
     */
    private static BookingCoachesBean.CoachInfosBean selectedCoach;

    private BookingCoachesBean bookingCoachesBean;
    // The coach whose days are shown; BookingCoachSelectActivity changes selectedCoach meanwhile.
    private BookingCoachesBean.CoachInfosBean shownCoach;
    private TextView tvClass;
    private TextView tvCoach;
    private TextView tvSelectCoach;
    private GridView gvDays;
    private ListView lvPeriods;
    private TextView tvSubmit;
    private ViewHolderAdapter<String> dayAdapter;
    private ViewHolderAdapter<BookingCoachDetailInfo.PeriodBean> periodAdapter;

    public static BookingCoachesBean.CoachInfosBean getSelectedCoach() {
        return selectedCoach;
    }

    public static void setSelectedCoach(BookingCoachesBean.CoachInfosBean coach) {
        selectedCoach = coach;
    }

    @Override
    protected void onReady(Bundle save) {
        super.onReady(save);
        setContentView(R.layout.activity_booking_coach);
        getViewBinder().setTitle(getString(R.string.booking_title));
        tvClass = (TextView) findViewById(R.id.tv_booking_class);
        tvCoach = (TextView) findViewById(R.id.tv_booking_coach);
        tvSelectCoach = (TextView) findViewById(R.id.tv_booking_select_coach);
        gvDays = (GridView) findViewById(R.id.gv_booking_days);
        lvPeriods = (ListView) findViewById(R.id.lv_booking_periods);
        tvSubmit = (TextView) findViewById(R.id.tv_booking_submit);

        tvSelectCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the last coach answer to the selection page; the chosen coach comes back
                // through setSelectedCoach, not as a result.
                Intent intent = new Intent(BookingCoachActivity.this, BookingCoachSelectActivity.class);
                intent.putExtra("bookingCoachesBean", bookingCoachesBean);
                startActivity(intent);
            }
        });
        dayAdapter = new ViewHolderAdapter<String>(this, R.layout.booking_choice_item) {
            @Override
            public void convert(ViewHolder helper, String item, int pos) {
                // Days arrive as "yyyy-MM-dd", the form split("-") relies on below. substring(5)
                // drops "yyyy-", so a day shows as "MM-dd" followed by its weekday.
                helper.setText(R.id.tv_booking_choice, item.substring(5) + " " + weekday(item));
            }
        };
        gvDays.setAdapter(dayAdapter);
        gvDays.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // AbsListView marks the tapped position as checked before it calls this listener,
                // so chosenDay already returns the new day.
                loadPeriods();
            }
        });
        periodAdapter = new ViewHolderAdapter<BookingCoachDetailInfo.PeriodBean>(this, R.layout.booking_choice_item) {
            @Override
            public void convert(ViewHolder helper, BookingCoachDetailInfo.PeriodBean item, int pos) {
                helper.setText(R.id.tv_booking_choice, periodText(item));
            }
        };
        lvPeriods.setAdapter(periodAdapter);
        lvPeriods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Submit works only once a period is checked; loadPeriods disables it again
                // whenever the period list is rebuilt.
                tvSubmit.setEnabled(true);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                book();
            }
        });

        // Clears a coach left by an earlier instance, so onResume shows nothing until the coach
        // answer arrives.
        selectedCoach = null;
        loadCoaches();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reference comparison: on the first resume both are null and nothing loads. After the
        // selection page sets a different coach, the days and periods are reloaded for it.
        if (shownCoach != selectedCoach) {
            showCoach();
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Booking_Coach_Success_Back closes this page. Booking_Coach_Continue_Book asks again for
        // the periods of the still-checked day, so the booked period shows its new state.
        if (EventType.Booking_Coach_Success_Back == event.type) {
            finish();
        } else if (EventType.Booking_Coach_Continue_Book == event.type) {
            loadPeriods();
        }
    }

    private void loadCoaches() {
        CoachesRequest request = new CoachesRequest(this);
        request.setStudentId(StudentAPP.getUserInfo().getStudentId());
        request.setSuccessCallback(new SuccessCallback<BookingCoachesBean>() {
            @Override
            public void onSuccess(BookingCoachesBean bean) {
                bookingCoachesBean = bean;
                coachList = bean.coachInfos;
                // The first coach is chosen by default; the selection page can replace it later.
                selectedCoach = coachList.get(0);
                tvClass.setText(getString(R.string.booking_current_class) + bean.className + " " + bean.subClassName);
                // The selection page opens only after a coach answer exists to hand over.
                tvSelectCoach.setEnabled(true);
                showCoach();
            }
        });
        request.execute();
    }

    private void showCoach() {
        // Records which coach's days are on screen, for the comparison in onResume.
        shownCoach = selectedCoach;
        tvCoach.setText(getString(R.string.booking_coach) + selectedCoach.name + " " + selectedCoach.mobile);
        loadDays(0);
    }

    /**
     * Asks for the bookable days of this month (monthOffset 0), then of the next, and chooses the
     * first day.
     */
    private void loadDays(final int monthOffset) {
        Calendar month = Calendar.getInstance();
        // Calendar.add rolls the year, so in December an offset of 1 gives January of the next
        // year. MONTH counts from 0, hence the +1 below: January is sent as "1".
        month.add(Calendar.MONTH, monthOffset);
        BookingCoachListRequest request = new BookingCoachListRequest(this);
        request.setBookingListParams(StudentAPP.getUserInfo().getStudentId(), selectedCoach.id,
                String.valueOf(month.get(Calendar.YEAR)), String.valueOf(month.get(Calendar.MONTH) + 1),
                StudentAPP.getUserInfo().getCurrentSubject());
        request.setSuccessCallback(new SuccessCallback<BookingCoachListInfo>() {
            @Override
            public void onSuccess(BookingCoachListInfo info) {
                // The two requests run one after the other. Offset 0 replaces the grid's days and
                // then asks for the next month, whose days are appended after them. Only then is
                // the first day checked and its periods loaded.
                if (monthOffset == 0) {
                    dayAdapter.setItems(info.bookDays);
                    dayAdapter.notifyDataSetChanged();
                    loadDays(1);
                } else {
                    dayAdapter.addItems(info.bookDays);
                    dayAdapter.notifyDataSetChanged();
                    // Position 0 is the earliest day of this month, or of the next month if this
                    // month has none.
                    gvDays.setItemChecked(0, true);
                    loadPeriods();
                }
            }
        });
        request.execute();
    }

    private String chosenDay() {
        return dayAdapter.getItem(gvDays.getCheckedItemPosition());
    }

    private void loadPeriods() {
        // The old periods and the submit button are cleared before any request, so a period of the
        // previous day or coach cannot be booked for the new one.
        tvSubmit.setEnabled(false);
        lvPeriods.clearChoices();
        periodAdapter.clear();
        periodAdapter.notifyDataSetChanged();
        // With no checked day no request is sent, and the cleared list stays empty.
        if (chosenDay() == null) {
            return;
        }
        // date[0], date[1] and date[2] are the year, month and day from "yyyy-MM-dd".
        String[] date = chosenDay().split("-");
        BookingCoachDetailRequest request = new BookingCoachDetailRequest(this);
        request.setBookingParams(StudentAPP.getUserInfo().getStudentId(), selectedCoach.id, date[0], date[1], date[2],
                StudentAPP.getUserInfo().getCurrentSubject());
        request.setSuccessCallback(new SuccessCallback<BookingCoachDetailInfo>() {
            @Override
            public void onSuccess(BookingCoachDetailInfo info) {
                coachDetail = info;
                periodAdapter.setItems(info.periods);
                periodAdapter.notifyDataSetChanged();
            }
        });
        request.execute();
    }

    private void book() {
        final String day = chosenDay();
        // The period at the checked row. Submit is enabled only after a row is checked, and
        // loadPeriods clears choices and disables it together.
        final BookingCoachDetailInfo.PeriodBean period = periodAdapter.getItem(lvPeriods.getCheckedItemPosition());
        String[] date = day.split("-");
        BookingCoachUpdateRequest request = new BookingCoachUpdateRequest(this);
        request.setUpdateParams(StudentAPP.getUserInfo().getStudentId(), selectedCoach.id, date[0], date[1], date[2],
                StudentAPP.getUserInfo().getCurrentSubject(), period.timeQuantum, period.period);
        request.setSuccessCallback(new SuccessCallback<BookingCoachSuccessRespond>() {
            @Override
            public void onSuccess(BookingCoachSuccessRespond respond) {
                Intent intent = new Intent(BookingCoachActivity.this, BookingCoachSuccessActivity.class);
                // day and period are captured when submitting, so the success page shows what was
                // booked even if the choices change meanwhile.
                intent.putExtra("drivingTime", day + " " + weekday(day));
                intent.putExtra("drivingPeroid", periodText(period));
                intent.putExtra("subject", StudentAPP.getUserInfo().currentSubjectName);
                intent.putExtra("canBookTimes", String.valueOf(respond.canBookTimes));
                startActivity(intent);
            }
        });
        request.execute();
    }

    /** 如 2016-05-03 得 周二 */
    private static String weekday(String day) {
        String[] date = day.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and (d + 5) % 7 + 1 renumbers it
        // from 1 for Monday to 7 for Sunday. Sunday gives 6 % 7 + 1 = 7, Monday gives 7 % 7 + 1 =
        // 1, and Saturday gives 12 % 7 + 1 = 6.
        return StringUtils.getWeekday((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
    }

    private static String periodText(BookingCoachDetailInfo.PeriodBean period) {
        // The period's name followed by its time range as formatted by
        // StringUtils.formatTimeRange; also used as the booked period passed to the success page.
        return period.period + " " + StringUtils.formatTimeRange(period.timeQuantum);
    }
}
