/*
 * Plain JUnit checks, run without Robolectric, of static helpers and bean conversions. They cover
 * hour-range formatting, the invalid-character check, driving record text and status, train detail
 * rows and ValueChecker. Each test pins the outputs for chosen inputs, including edge values.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lib.base.util.RegexUtils;
import com.lib.base.util.StringUtils;
import com.pelnoren.lib.helper.ValueChecker;
import com.pelnoren.student.business.common.model.SignUpActionResultVO;
import com.pelnoren.student.business.traincar.bean.*;

import org.junit.Test;

import java.util.*;

/** Rules of utilities that need no Android. */
public class RulesTest {

    @Test
    public void timeRangeRunsFromTheFirstHourToOnePastTheLast() {
        // The hours are taken out of order: "11,9,10" gives start 9 and end 11 + 1 = 12. For
        // "22,23" the end 24 is shown as 00:00, and blank input gives the empty string.
        assertEquals("9:00-12:00", StringUtils.formatTimeRange("11,9,10"));
        assertEquals("22:00-00:00", StringUtils.formatTimeRange("22,23"));
        assertEquals("", StringUtils.formatTimeRange(" "));
    }

    @Test
    public void xmlCheckTakesCharactersBeyondTheBasicPlane() {
        // A complete surrogate pair passes, while the same high surrogate standing alone counts as
        // invalid.
        assertFalse(RegexUtils.containsInvalidChar("学车\uD83D\uDE00"));
        assertTrue(RegexUtils.containsInvalidChar("学车\uD83D"));
    }

    @Test
    public void drivingRecordShowsItsStatusAndBookTime() {
        BookingCoachBean bean = new BookingCoachBean();
        bean.bookTime = "2016-05-03";
        bean.week = "周二";
        bean.bookTimePoint = "14,15";
        // The record shows the month and day of bookTime, then week, then the range of "14,15",
        // which is 14:00-16:00.
        assertEquals("05-03 周二 14:00-16:00", DrivingRecordVO.from(bean).recordTime1);
        // Status cases: empty gives 询问练车, "8" gives 在练车, and "9" gives the empty string.
        for (String[] pair : new String[][]{{"", "询问练车"}, {"8", "在练车"}, {"9", ""}}) {
            bean.status = pair[0];
            assertEquals(pair[1], DrivingRecordVO.from(bean).getTrainCarStatus());
        }
    }

    @Test
    public void trainDetailGivesNumberedRows() {
        TrainDetailBean detail = new TrainDetailBean();
        // With no actions the detail still yields two rows. With two actions it yields five, each
        // index equals its position, and the last row's first holds the action's start time.
        assertEquals(2, detail.toSignUpActionResultVO().size());
        TrainActionBean action = new TrainActionBean();
        action.startTime = "08:10";
        detail.trainActionList = new ArrayList<>(Arrays.asList(action, action));
        ArrayList<SignUpActionResultVO> rows = detail.toSignUpActionResultVO();
        assertEquals(5, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(i, rows.get(i).index);
        }
        assertEquals("08:10", rows.get(4).first);
    }

    @Test
    public void valueCheckerRefusesEmptyAndNonPositiveValues() {
        assertTrue(ValueChecker.hasValidValues("a", 1, 0.5, 1L, (byte) 0, Arrays.asList(1), new Object()));
        // Each bad value fails alone, including " -1" as a string with a leading space. Note that
        // (byte) 0 passes in the call above, while int 0, 0.0 and 0L fail here.
        for (Object bad : new Object[]{null, " ", " -1", 0, 0.0, 0L, (byte) -1, new ArrayList<>()}) {
            assertFalse(String.valueOf(bad), ValueChecker.hasValidValues("a", bad));
        }
    }
}
