/*
 * Robolectric tests of booking a practice period with a coach, from the home page's tile through
 * the confirmation page and back. Each test starts a fresh driver and stub server. It may adjust
 * the server's State before or during the flow. It checks the screen texts along with the bookings
 * and remaining count the server recorded.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AdapterView;
import android.widget.TextView;

import com.pelnoren.student.business.common.activity.BookingCoachActivity;
import com.pelnoren.student.business.common.activity.BookingCoachSelectActivity;
import com.pelnoren.student.business.common.activity.BookingCoachSuccessActivity;
import com.pelnoren.student.business.common.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.State;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private AppDriver phone;
    private State state;

    @Before
    public void setUp() {
        phone = new AppDriver();
        state = phone.server.state;
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /** Logs in and opens the booking page from the home page's appointment tile. */
    private void openBooking() {
        phone.launch();
        phone.login(State.PASSWORD);
        phone.tap("ll_main_appointment");
        phone.top(BookingCoachActivity.class);
    }

    /** Books the period at the given row of the first day shown. */
    private void book(int period) {
        // Selecting a row is what enables the submit button, which stays disabled on a freshly
        // loaded list.
        phone.item("lv_booking_periods", period).tap("tv_booking_submit");
    }

    private String firstPeriod() {
        AdapterView<?> periods = (AdapterView<?>) phone.view("lv_booking_periods");
        // Each row of the list is itself a TextView, so row 0 is the earliest free period shown.
        return ((TextView) periods.getChildAt(0)).getText().toString();
    }

    @Test
    public void bookingFromTheAppointmentTileShowsTheConfirmationWithTheCountLeft() {
        openBooking();
        assertEquals("当前班型：C1普通班 周末班", phone.text("tv_booking_class"));
        assertEquals("当前教练：王建国 13900000011", phone.text("tv_booking_coach"));
        // Tomorrow 14:00 is held by a seeded booking; 8:00 is the coach's first free hour.
        assertEquals("上午 8:00-9:00", firstPeriod());
        book(0);
        phone.top(BookingCoachSuccessActivity.class);
        assertEquals("王建国", phone.text("tv_coach_name"));
        assertEquals("上午 8:00-9:00", phone.text("tv_time_peroid"));
        assertEquals("本阶段最多可预约10节，还可预约2节", phone.text("tv_hint_message"));
        // One booking used: the hint and the server both show 2 remaining.
        assertEquals(2, state.student.remainBookTimes);
        State.Booking booking = state.bookings.get(0);
        assertEquals("11", booking.coachId);
        assertEquals("8", booking.bookTimePoint);
    }

    @Test
    public void anotherCoachIsChosenFromTheListAndBookedWith() {
        openBooking();
        phone.tap("tv_booking_select_coach");
        phone.top(BookingCoachSelectActivity.class);
        assertEquals("共2位教练", phone.text("tv_coach_num"));
        // Row 1 is the second coach. Choosing it returns to the booking page with that coach and
        // that coach's free periods.
        phone.item("lv_select_coach_select_list", 1);
        phone.top(BookingCoachActivity.class);
        assertEquals("当前教练：赵敏 13900000012", phone.text("tv_booking_coach"));
        assertEquals("上午 9:00-10:00", firstPeriod());
        book(0);
        assertEquals("赵敏", phone.text("tv_coach_name"));
        assertEquals("12", state.bookings.get(0).coachId);
    }

    @Test
    public void aTakenPeriodOrNoneLeftIsRefusedWithItsMessage() {
        openBooking();
        int bookings = state.bookings.size();
        // Takes day 1 at hour 8 for the first coach after the page has loaded. Row 0 is therefore
        // still offered on screen, but the server refuses it.
        state.addBooking(state.coach("11"), 1, 8, "别人先约");
        book(0);
        phone.top(BookingCoachActivity.class);
        assertEquals("该时段已被预约", phone.toast());
        // With no bookings left, the next submit is refused too. Only the booking the test added
        // is stored.
        state.student.remainBookTimes = 0;
        book(1);
        phone.top(BookingCoachActivity.class);
        assertEquals("可预约次数已用完", phone.toast());
        assertEquals(bookings + 1, state.bookings.size());
    }

    @Test
    public void continueReloadsThePeriodsAndBackGoesHomeWithTheBookingInTheRecords() {
        openBooking();
        book(0);
        phone.tap("tv_continue_book");
        phone.top(BookingCoachActivity.class);
        // The list was reloaded: 8:00 is now booked, so 9:00 comes first, and submit waits for a
        // new selection.
        assertEquals("上午 9:00-10:00", firstPeriod());
        assertFalse(phone.view("tv_booking_submit").isEnabled());
        book(0);
        phone.tap("tv_back");
        phone.top(MainActivity.class);
        phone.tap("tab_record");
        // The record shows the booking's bookTime without its first five characters, then its
        // weekday. After two bookings the remaining count drops to 1.
        assertEquals("预约: " + state.bookings.get(0).bookTime.substring(5) + " " + state.bookings.get(0).week
                + " 9:00-10:00", phone.text("tv_record_time1"));
        assertEquals(1, state.student.remainBookTimes);
    }

    @Test
    public void backOnTheConfirmationContinuesBooking() {
        openBooking();
        book(0);
        // Back on the confirmation works like continue and shows the reloaded periods.
        phone.back();
        phone.top(BookingCoachActivity.class);
        assertEquals("上午 9:00-10:00", firstPeriod());
    }

    @Test
    public void theLastBookingDisablesContinue() {
        // Leaves one booking, so after it the confirmation shows 0 remaining and continue is
        // disabled.
        state.student.remainBookTimes = 1;
        openBooking();
        book(0);
        assertEquals("本阶段最多可预约10节，还可预约0节", phone.text("tv_hint_message"));
        assertFalse(phone.view("tv_continue_book").isEnabled());
    }
}
