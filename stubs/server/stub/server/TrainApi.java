/*
 * The stub server's (see StubServer) training endpoints: the driving records and the check-in
 * record of the training at hand.
 */
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

class TrainApi {
    /** Booking status -> the check-in record's signStatus: waiting, ready, sign in, training. */
    private static final String[][] SIGN_STATUS = {{"8", "2"}, {"5", "4"}, {"4", "1"}, {"3", "0"}};

    static void register(StubServer server) {
        State state = server.state;
        server.on("/student/bookingList.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("isCheckIn", find(state, "8") != null ? 1 : 0);
            answer.put("bookingCoachList", state.bookings);
            return answer;
        });
        server.on("/student/stuCheckInfo.htm", request -> {
            if (!String.valueOf(state.student.accessToken).equals(request.get("accessToken"))) {
                return StubServer.error("10001", "登录已失效");
            }
            Map<String, Object> answer = StubServer.ok();
            for (String[] pair : SIGN_STATUS) {
                State.Booking booking = find(state, pair[0]);
                if (booking != null) {
                    answer.put("checkInfo", checkInfo(booking, pair[1]));
                    break;
                }
            }
            return answer;
        });
    }

    /** The newest booking in the given status, or null. */
    static State.Booking find(State state, String status) {
        for (State.Booking booking : state.bookings) {
            if (booking.status.equals(status)) {
                return booking;
            }
        }
        return null;
    }

    /** The booking as the app's StuCheckInfoBean reads it. */
    private static Map<String, String> checkInfo(State.Booking booking, String signStatus) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("coachId", booking.coachId);
        info.put("coachName", booking.coachName);
        info.put("mainPic", booking.mainPic);
        info.put("headImg", booking.headImg);
        info.put("mobile", booking.mobile);
        info.put("coachSart", booking.coachSart);
        info.put("bookTime", booking.bookTime);
        info.put("bookTimePoint", booking.bookTimePoint);
        info.put("week", booking.week);
        info.put("period", booking.period);
        info.put("status", booking.status);
        info.put("trainId", booking.trainId);
        info.put("signStatus", signStatus);
        info.put("bookNote", booking.bookNote);
        info.put("subClassName", booking.subClassName);
        info.put("subjectName", booking.subjectName);
        return info;
    }
}
