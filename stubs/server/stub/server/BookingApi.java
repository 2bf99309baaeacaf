/*
 * The stub server's (see StubServer) booking endpoints: the student's class and its coaches, the
 * coach's bookable days and periods (the coach's hours less those booked), and the booking itself.
 */
package stub.server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BookingApi {
    /** Bookings are open from tomorrow for this many days. */
    private static final int DAYS = 7;

    static void register(StubServer server) {
        State state = server.state;
        server.onLoggedIn("/student/getCoachs.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("bookStatus", state.bookStatus);
            answer.put("stageOpenType", state.stageOpenType);
            answer.put("openBookSubject", state.openBookSubject);
            answer.put("className", state.student.classInfo);
            answer.put("subClassName", state.student.subClassName);
            answer.put("coachNum", state.coaches.size());
            List<Map<String, String>> coaches = new ArrayList<>();
            for (State.Coach coach : state.coaches) {
                Map<String, String> info = new LinkedHashMap<>();
                info.put("id", coach.id);
                info.put("name", coach.name);
                info.put("mobile", coach.mobile);
                info.put("headImg", coach.headImg);
                coaches.add(info);
            }
            answer.put("coachInfos", coaches);
            return answer;
        });
        server.onLoggedIn("/student/stuBookingList.htm", request -> {
            State.Coach coach = state.coach(request.get("coachId"));
            List<String> days = new ArrayList<>();
            for (int offset = 1; offset <= DAYS; offset++) {
                LocalDate day = LocalDate.now().plusDays(offset);
                if (day.getYear() == Integer.parseInt(request.get("year"))
                        && day.getMonthValue() == Integer.parseInt(request.get("month"))
                        && !freeHours(state, coach, day).isEmpty()) {
                    days.add(day.toString());
                }
            }
            Map<String, Object> answer = StubServer.ok();
            answer.put("bookDays", days);
            return answer;
        });
        server.onLoggedIn("/student/coCoachBookingInfo.htm", request -> {
            State.Coach coach = state.coach(request.get("coachId"));
            List<Map<String, String>> periods = new ArrayList<>();
            for (int hour : freeHours(state, coach, day(request))) {
                Map<String, String> period = new LinkedHashMap<>();
                period.put("timeQuantum", String.valueOf(hour));
                period.put("period", hour < 12 ? "上午" : hour < 18 ? "下午" : "晚上");
                periods.add(period);
            }
            Map<String, Object> answer = StubServer.ok();
            answer.put("headImg", coach.headImg);
            answer.put("periods", periods);
            return answer;
        });
        server.onLoggedIn("/student/updateBookingInfo.htm", request -> {
            State.Coach coach = state.coach(request.get("coachId"));
            LocalDate day = day(request);
            int hour = Integer.parseInt(request.get("timeQuantum"));
            if (!freeHours(state, coach, day).contains(hour)) {
                return StubServer.error("2001", "该时段已被预约");
            }
            if (state.student.remainBookTimes <= 0) {
                return StubServer.error("2002", "可预约次数已用完");
            }
            state.addBooking(coach, (int) ChronoUnit.DAYS.between(LocalDate.now(), day), hour, null);
            state.student.remainBookTimes--;
            Map<String, Object> answer = StubServer.ok();
            answer.put("canBookTimes", state.student.remainBookTimes);
            return answer;
        });
    }

    private static LocalDate day(StubServer.Request request) {
        return LocalDate.of(Integer.parseInt(request.get("year")), Integer.parseInt(request.get("month")),
                Integer.parseInt(request.get("day")));
    }

    /** The coach's hours of the day that no booking (other than a cancelled one, status 2) holds. */
    private static List<Integer> freeHours(State state, State.Coach coach, LocalDate day) {
        List<Integer> hours = new ArrayList<>();
        for (int hour : coach.hours) {
            hours.add(hour);
        }
        for (State.Booking booking : state.bookings) {
            if (booking.coachId.equals(coach.id) && booking.bookTime.equals(day.toString()) && !"2".equals(booking.status)) {
                hours.remove(Integer.valueOf(booking.bookTimePoint));
            }
        }
        return hours;
    }
}
