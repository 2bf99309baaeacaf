/*
 * The stub server's in-memory data (see StubServer): one school, two coaches, one student and the
 * student's bookings, one in each status of the app's DrivingRecordVO, the trained ones with their
 * actions. Field names are those of the app's model classes, so Gson writes them in the shapes the
 * app reads; transient fields stay on the server.
 */
package stub.server;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    public static class School {
        public String id = "1";
        public String name = "阳光驾校";
        public String logo = "http://www.media.example/img/school_logo.png";
        public String webUrl = "http://www.web.example/school/1.htm";
    }

    public static class Coach {
        public String id;
        public String aesId;
        public String name;
        public String mobile;
        public String headImg;
        public String star;
        /** Hours of the day the coach teaches, one period of one hour each. */
        public transient int[] hours;

        Coach(String id, String name, String mobile, String star, int... hours) {
            this.id = id;
            this.aesId = "c" + id + "aes";
            this.name = name;
            this.mobile = mobile;
            this.star = star;
            this.headImg = "http://www.media.example/img/coach_" + id + ".png";
            this.hours = hours;
        }
    }

    /** The student as the app's Student (and BufData) reads it. */
    public static class Student {
        public String id = "1001";
        public String accessToken;
        public String schoolId = "1";
        public String studentId = "1001";
        public String studentAesId = "s1001aes";
        public String name = "李明";
        public String phoneNum = MOBILE;
        public String schoolName = "阳光驾校";
        public String schoolLogo = "http://www.media.example/img/school_logo.png";
        public String coachId = "11";
        public String coach = "王建国";
        public String coachAesId = "c11aes";
        public String classInfo = "C1普通班";
        public String subClassName = "周末班";
        public String currentSubject = "3";
        public String currentSubjectName = "科目二";
        public String versionType = "2";
        public String isStudyAnytime = "1";
        public String isStuSubCoa = "1";
        public String appUrl = "http://www.app-site.example/download/student.apk";
        public int maxBookTimes = 10;
        public int remainBookTimes = 3;
        public transient String mobile = MOBILE;
        public transient String password = md5(PASSWORD);
    }

    /** One booking, as the app's BookingCoachBean reads it. */
    public static class Booking {
        public String trainId;
        public String coachId;
        public String coachName;
        public String headImg;
        public String mainPic;
        public String mobile;
        public String coachSart;
        public String bookTime;
        public String bookTimePoint;
        public String addTime;
        public String week;
        public String period;
        public String status;
        public String effTime;
        public String effNote;
        public String bookNote;
        public String cancelPerson;
        public String cancelReason;
        public String className;
        public String subClassName;
        public String subjectName;
        public transient String checkInTime;
        public transient String checkOutTime;
        public transient Map<String, String> comment;
        /** The training's actions, as the app's TrainActionBean reads them. */
        public transient List<Map<String, String>> trainActions;
    }

    /** The newest app version offered, as the app's VersionInfoRespond reads it. */
    public static class Version {
        public int versionCode = 2;
        public String url = "http://www.app-site.example/download/student.apk";
        public String notes = "练车签到更快；修复已知问题";
        public String appVersionType = "1";
    }

    /** One person the student introduced to the school, as the app's IntroRecordBean reads it. */
    public static class IntroStudent {
        public String name;
        public String schedule;
        public String mobile;
        public String consultTime;
        public String status;
        /** The id of the student who introduced this person. */
        public transient String introducerId;

        IntroStudent(String introducerId, String name, String schedule, String mobile, String consultTime, String status) {
            this.introducerId = introducerId;
            this.name = name;
            this.schedule = schedule;
            this.mobile = mobile;
            this.consultTime = consultTime;
            this.status = status;
        }
    }

    /** The school's service is closed: every endpoint answers "closed". */
    public boolean closed;
    /** The student's class: booking open (1), by the stage's own time (1), or for these subjects. */
    public int bookStatus = 1;
    public int stageOpenType = 0;
    public String openBookSubject = "3,2";

    public final School school = new School();
    public final List<Coach> coaches = new ArrayList<>();
    public final Student student = new Student();
    public final List<Booking> bookings = new ArrayList<>();
    /** The page switches of the app's ViewInfo. */
    public final Map<String, String> viewInfo = new LinkedHashMap<>();
    public final List<Map<String, String>> banners = new ArrayList<>();
    /** Verify codes issued, by mobile number; the next one to issue. */
    public final Map<String, String> verifyCodes = new HashMap<>();
    public int nextVerifyCode = 2468;
    public final Version version = new Version();
    /** Probe logs reported by the app, each with its fields. */
    public final List<Map<String, String>> probeLogs = new ArrayList<>();
    public final List<IntroStudent> introStudents = new ArrayList<>();
    private int nextTrainId = 501;

    public State() {
        coaches.add(new Coach("11", "王建国", "13900000011", "5", 8, 9, 10, 14, 15));
        coaches.add(new Coach("12", "赵敏", "13900000012", "4", 9, 10, 11, 15, 16, 17));
        viewInfo.put("isOpenbanner", "1");
        viewInfo.put("isOpenExamOne", "1");
        viewInfo.put("isOpenCivilization", "1");
        banners.add(banner("驾校开学季", "http://www.web.example/news/1.htm", "http://www.media.example/img/banner_1.png"));
        banners.add(banner("安全驾驶月", "http://www.web.example/news/2.htm", "http://www.media.example/img/banner_2.png"));
        introStudents.add(new IntroStudent(student.studentId, "张伟", "科目一", "13700000021", "2026-11-02 10:30", "1"));
        introStudents.add(new IntroStudent(student.studentId, "刘洋", "科目二", "13700000022", "2026-10-15 16:00", "2"));
        introStudents.add(new IntroStudent(student.studentId, "陈静", "科目三", "13700000023", "2026-09-08 09:15", "3"));
        int[] dayOffsets = {1, 2, 3, 0, 0, -1, -2, 0};
        int[] hours = {14, 15, 9, 8, 9, 10, 14, 10};
        for (int status = 1; status <= 8; status++) {
            Booking booking = addBooking(coaches.get(0), dayOffsets[status - 1], hours[status - 1], "练车" + status);
            booking.status = String.valueOf(status);
            if (status == 2) {
                booking.cancelPerson = coaches.get(0).name;
                booking.cancelReason = "车辆保养";
            }
            if (status >= 6) {
                booking.checkInTime = booking.bookTime + String.format(" %02d:00", hours[status - 1]);
                booking.checkOutTime = status == 8 ? null : booking.bookTime + String.format(" %02d:50", hours[status - 1]);
            }
            if (status == 6 || status == 7) {
                String hour = booking.bookTime + String.format(" %02d:", hours[status - 1]);
                booking.trainActions = List.of(trainAction(hour + "05", hour + "25", "20分钟"),
                        trainAction(hour + "30", hour + "45", "15分钟"));
            }
        }
        booking("507").comment = comment(coaches.get(0), "5", "1", "1", "1", "0", "教练很耐心");
    }

    /** An assessment of a training, as the app's TrainCommentBean reads it. */
    static Map<String, String> comment(Coach coach, String star, String hour, String teach, String attitude, String vehicle, String text) {
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("coachId", coach.id);
        comment.put("coachAesId", coach.aesId);
        comment.put("star", star);
        comment.put("hour", hour);
        comment.put("teach", teach);
        comment.put("attitude", attitude);
        comment.put("vehicle", vehicle);
        comment.put("comment", text);
        return comment;
    }

    private static Map<String, String> trainAction(String startTime, String endTime, String totalTime) {
        Map<String, String> action = new LinkedHashMap<>();
        action.put("startTime", startTime);
        action.put("endTime", endTime);
        action.put("totalTime", totalTime);
        return action;
    }

    private static Map<String, String> banner(String title, String link, String imgUrl) {
        Map<String, String> banner = new LinkedHashMap<>();
        banner.put("title", title);
        banner.put("link", link);
        banner.put("imgUrl", imgUrl);
        return banner;
    }

    /** Adds a waiting booking (status 3) of the coach's hour, dayOffset days from today. */
    public Booking addBooking(Coach coach, int dayOffset, int hour, String note) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        Booking booking = new Booking();
        booking.trainId = String.valueOf(nextTrainId++);
        booking.coachId = coach.id;
        booking.coachName = coach.name;
        booking.headImg = coach.headImg;
        booking.mainPic = coach.headImg;
        booking.mobile = coach.mobile;
        booking.coachSart = coach.star;
        booking.bookTime = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        booking.week = weekday(day);
        booking.bookTimePoint = String.valueOf(hour);
        booking.period = hour < 12 ? "上午" : hour < 18 ? "下午" : "晚上";
        booking.addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime());
        booking.status = "3";
        booking.bookNote = note;
        booking.className = student.classInfo;
        booking.subClassName = student.subClassName;
        booking.subjectName = student.currentSubjectName;
        bookings.add(0, booking);
        return booking;
    }

    public Booking booking(String trainId) {
        for (Booking booking : bookings) {
            if (booking.trainId.equals(trainId)) {
                return booking;
            }
        }
        return null;
    }

    public Coach coach(String id) {
        for (Coach coach : coaches) {
            if (coach.id.equals(id)) {
                return coach;
            }
        }
        return null;
    }

    static String weekday(Calendar day) {
        return "周" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
