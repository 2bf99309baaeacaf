/*
 * Static helpers that start the booking-record screens, each building an explicit Intent from the
 * given Activity and attaching the record under fixed extra keys. openByStatus picks one of the
 * four open methods and a mode flag from a record status. The receiving screens must read the same
 * keys ("flag", "BookingCoachBean", "check_info") for the data to arrive.
 */
package com.pelnoren.student.business.traincar;

import android.app.Activity;
import android.content.Intent;

import com.pelnoren.student.business.traincar.bean.BookingCoachBean;
import com.pelnoren.student.business.traincar.bean.DrivingRecordVO;
import com.pelnoren.student.business.traincar.bean.StuCheckInfoBean;

public class DrivingNavigator {

    /**
     * One screen serves both waiting and cancelled records, and flag selects the mode:
     * openByStatus passes 0 for waiting, 1 for cancelled and 2 for can-sign-in.
     */
    public static void openWaitingOrCancel(Activity activity,int flag,BookingCoachBean bookingCoachBean){
        Intent intent = new Intent(activity, DrivingWaitingOrCancelActivity.class);
        intent.putExtra("flag",flag);
        intent.putExtra("BookingCoachBean",bookingCoachBean);
        activity.startActivity(intent);
    }

    public static void openAlreadyAssess(Activity activity,BookingCoachBean bookingCoachBean){
        Intent intent = new Intent(activity, AlreadyAssessActivity.class);
        intent.putExtra("BookingCoachBean",bookingCoachBean);
        activity.startActivity(intent);
    }

    public static void openSignIn(Activity activity,StuCheckInfoBean checkInfo){
        Intent intent = new Intent(activity, DrivingSignInActivity.class);
        intent.putExtra("check_info", checkInfo);
        activity.startActivity(intent);
    }

    public static void openAssess(Activity activity,int flag,BookingCoachBean bookingCoachBean){
        Intent intent = new Intent(activity, DrivingAssessActivity.class);
        intent.putExtra("flag",flag);
        intent.putExtra("BookingCoachBean",bookingCoachBean);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen that matches the given record status.
     */
    public static void openByStatus(Activity activity,int status,BookingCoachBean data){
        // Each status maps to exactly one screen; a status not listed here falls to default and
        // nothing opens. The two sign-in branches call toStuCheckInfoBean on data, so a null data
        // throws there, while the other branches only pass it along as an extra.
        switch (status){
            case DrivingRecordVO.HAS_CANCEL:
                DrivingNavigator.openWaitingOrCancel(activity,1,data);
                break;
            case DrivingRecordVO.WAITING_DRIVING:
                DrivingNavigator.openWaitingOrCancel(activity,0,data);
                break;
            case DrivingRecordVO.CAN_SIGN_IN:
                DrivingNavigator.openWaitingOrCancel(activity,2,data);
                break;
            case DrivingRecordVO.WAIT_ASSESS:
                // A record waiting for assessment opens the sign-in screen, not the assess screen,
                // with 4 passed to the conversion; TRAINING_CAR below does the same with 2.
                DrivingNavigator.openSignIn(activity, data.toStuCheckInfoBean(4));
                break;
            case DrivingRecordVO.CAN_ASSESS:
                DrivingNavigator.openAssess(activity,0,data);
                break;
            case DrivingRecordVO.HAS_ASSESS:
                DrivingNavigator.openAlreadyAssess(activity, data);
                break;
            case DrivingRecordVO.TRAINING_CAR:
                DrivingNavigator.openSignIn(activity, data.toStuCheckInfoBean(2));
                break;
            default:break;
        }
    }

}
