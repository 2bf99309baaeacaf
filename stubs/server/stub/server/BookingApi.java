/*
 * The stub server's (see StubServer) booking endpoints: the student's class and its coaches.
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BookingApi {

    static void register(StubServer server) {
        State state = server.state;
        server.on("/student/getCoachs.htm", request -> {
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
    }
}
