/*
 * Shared by the two assessment pages and the sign-in page to fill the same booking views in
 * whichever activity is passed in. That activity's layout must therefore contain tv_coach_name,
 * tv_book_time and tv_book_note.
 */
package com.pelnoren.student.business.traincar;

import android.app.Activity;
import android.widget.TextView;

import com.lib.base.util.StringUtils;
import com.lib.base.util.ValidUtils;
import com.zsjx.mdsstudent.R;

/**
 * Fills the booking block (layout driving_booking_info) of the training pages: coach, time, note.
 */
class BookingInfo {

    /**
     * The time line joins the date, the weekday and the range formatted by StringUtils with single
     * spaces. When ValidUtils finds the note empty, the driving_no_note text is shown in its
     * place.
     */
    static void show(Activity page, String coachName, String bookTime, String week, String bookTimePoint, String bookNote) {
        ((TextView) page.findViewById(R.id.tv_coach_name)).setText(page.getString(R.string.driving_coach) + coachName);
        ((TextView) page.findViewById(R.id.tv_book_time)).setText(page.getString(R.string.driving_book_time,
                bookTime + " " + week + " " + StringUtils.formatTimeRange(bookTimePoint)));
        ((TextView) page.findViewById(R.id.tv_book_note)).setText(page.getString(R.string.driving_book_note,
                ValidUtils.isNotEmpty(bookNote) ? bookNote : page.getString(R.string.driving_no_note)));
    }
}
