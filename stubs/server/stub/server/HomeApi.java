/*
 * The stub server's (see StubServer) home page endpoints: the page switches, the banners and the
 * student's school.
 */
package stub.server;

import java.util.Map;

class HomeApi {

    static void register(StubServer server) {
        State state = server.state;
        server.onLoggedIn("/student/viewConTrol.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("viewInfo", state.viewInfo);
            return answer;
        });
        server.onLoggedIn("/student/bannerInfo.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("bannerList", state.banners);
            return answer;
        });
        server.onLoggedIn("/student/mySchool.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("webUrl", state.school.webUrl);
            return answer;
        });
    }
}
