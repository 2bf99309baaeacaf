package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lib.base.util.StringUtils;
import com.pelnoren.lib.helper.ValueChecker;
import com.pelnoren.student.business.common.model.SignUpActionResultVO;
import com.pelnoren.student.business.traincar.bean.BookingCoachBean;
import com.pelnoren.student.business.traincar.bean.DrivingRecordVO;
import com.pelnoren.student.business.traincar.bean.TrainActionBean;
import com.pelnoren.student.business.traincar.bean.TrainDetailBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Rules of the utilities the jobs rest on that need no Android. */
public class RulesTest {

    @Test
    public void timeRangeRunsFromTheFirstHourToOnePastTheLast() {
        assertEquals("9:00-12:00", StringUtils.formatTimeRange("11,9,10"));
        assertEquals("22:00-00:00", StringUtils.formatTimeRange("22,23"));
        assertEquals("", StringUtils.formatTimeRange(" "));
    }

    @Test
    public void drivingRecordShowsItsStatusAndBookTime() {
        BookingCoachBean bean = new BookingCoachBean();
        bean.bookTime = "2016-05-03";
        bean.week = "周二";
        bean.bookTimePoint = "14,15";
        bean.status = "";
        DrivingRecordVO record = DrivingRecordVO.from(bean);
        assertEquals("05-03 周二 14:00-16:00", record.recordTime1);
        assertEquals("询问练车", record.getTrainCarStatus());
        bean.status = "8";
        assertEquals("在练车", DrivingRecordVO.from(bean).getTrainCarStatus());
        bean.status = "9";
        assertEquals("", DrivingRecordVO.from(bean).getTrainCarStatus());
    }

    @Test
    public void trainDetailGivesNumberedRowsWithActionsAfterAHeader() {
        TrainDetailBean detail = new TrainDetailBean();
        detail.checkInTime = "08:00";
        assertEquals(2, detail.toSignUpActionResultVO().size());
        TrainActionBean action = new TrainActionBean();
        action.startTime = "08:10";
        detail.trainActionList = new ArrayList<>(Arrays.asList(action, action));
        ArrayList<SignUpActionResultVO> rows = detail.toSignUpActionResultVO();
        assertEquals(5, rows.size());
        assertEquals("08:00", rows.get(1).first);
        assertEquals("开始时间", rows.get(2).first);
        assertEquals("08:10", rows.get(4).first);
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(i, rows.get(i).index);
        }
    }

    @Test
    public void valueCheckerRefusesEmptyAndNonPositiveValues() {
        assertTrue(ValueChecker.hasValidValues("a", 1, 0.5, 1L, (byte) 0, Collections.singletonList(1), new Object()));
        assertTrue(ValueChecker.hasValidValues());
        for (Object bad : new Object[]{null, " ", " -1", 0, 0.0, 0L, (byte) -1, Collections.emptyList()}) {
            assertFalse(String.valueOf(bad), ValueChecker.hasValidValues("a", bad));
        }
    }
}
