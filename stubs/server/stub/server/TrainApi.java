/*
 * The stub server's (see StubServer) training endpoints: the driving records (or only those that
 * can be assessed), the check-in record of the training at hand, and the steps of a booking:
 * confirm (3 -> 4 -> 5) or cancel (-> 2), check in (5 -> 8), check out (8 -> 6), assess (6 -> 7)
 * and view the assessment (7) with the training's actions. A step asked of a booking in another
 * status is refused.
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TrainApi {
    /** Booking status -> the check-in record's signStatus: waiting, ready, sign in, training. */
    private static final String[][] SIGN_STATUS = {{"8", "2"}, {"5", "4"}, {"4", "1"}, {"3", "0"}};

    static void register(StubServer server) {
        State state = server.state;
        server.onLoggedIn("/student/bookingList.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("isCheckIn", find(state, "8") != null ? 1 : 0);
            List<State.Booking> bookings = new ArrayList<>();
            for (State.Booking booking : state.bookings) {
                // isSearchCanComment=1: only the bookings that can be assessed
                if (!"1".equals(request.get("isSearchCanComment")) || booking.status.equals("6")) {
                    bookings.add(booking);
                }
            }
            answer.put("bookingCoachList", bookings);
            return answer;
        });
        server.onLoggedIn("/student/stuCheckInfo.htm", request -> {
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
        server.onLoggedIn("/student/stuTrainAsk.htm", request -> {
            State.Booking booking = state.booking(request.get("trainId"));
            if (booking == null || !booking.status.equals("3") && !booking.status.equals("4")) {
                return wrongStatus();
            }
            if ("1".equals(request.get("isTrain"))) {
                booking.status = booking.status.equals("3") ? "4" : "5";
            } else {
                booking.status = "2";
                booking.cancelPerson = state.student.name;
                booking.cancelReason = request.get("cancelReason");
            }
            return StubServer.ok();
        });
        server.onLoggedIn("/student/stuCheckIn.htm", request -> {
            State.Booking booking = step(state, request, "5", "8");
            if (booking != null) {
                booking.checkInTime = now();
            }
            return booking == null ? wrongStatus() : StubServer.ok();
        });
        server.onLoggedIn("/student/stuCheckOut.htm", request -> {
            State.Booking booking = step(state, request, "8", "6");
            if (booking != null) {
                booking.checkOutTime = now();
            }
            return booking == null ? wrongStatus() : StubServer.ok();
        });
        server.onLoggedIn("/student/stuTrainComment.htm", request -> {
            State.Booking booking = step(state, request, "6", "7");
            if (booking == null) {
                return wrongStatus();
            }
            booking.comment = State.comment(state.coach(booking.coachId), request.get("star"), request.get("hour"),
                    request.get("teach"), request.get("attitude"), request.get("vehicle"), request.get("comment"));
            Map<String, Object> answer = StubServer.ok();
            answer.put("coachId", booking.comment.get("coachId"));
            answer.put("coachAesId", booking.comment.get("coachAesId"));
            return answer;
        });
        server.onLoggedIn("/student/stuTrainCommentView.htm", request -> {
            State.Booking booking = state.booking(request.get("trainId"));
            if (booking == null || !booking.status.equals("7")) {
                return wrongStatus();
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("checkInTime", booking.checkInTime);
            detail.put("checkOutTime", booking.checkOutTime);
            detail.put("trainTime", (FORMAT.parse(booking.checkOutTime).getTime() - FORMAT.parse(booking.checkInTime).getTime()) / 60000 + "分钟");
            detail.put("trainActionList", booking.trainActions);
            Map<String, Object> answer = StubServer.ok();
            answer.put("trainComment", booking.comment);
            answer.put("trainDetail", detail);
            return answer;
        });
    }

    static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static String now() {
        return FORMAT.format(new Date());
    }

    /** Moves the request's booking from one status to the next; null if it is not in the first. */
    private static State.Booking step(State state, StubServer.Request request, String from, String to) {
        State.Booking booking = state.booking(request.get("trainId"));
        if (booking == null || !booking.status.equals(from)) {
            return null;
        }
        booking.status = to;
        return booking;
    }

    private static Map<String, Object> wrongStatus() {
        return StubServer.error("2003", "当前状态不能进行此操作");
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
