/*
 * The stub server's (see StubServer) home page endpoints: the page switches and the banners.
 */
package stub.server;

import java.util.Map;

class HomeApi {

    static void register(StubServer server) {
        State state = server.state;
        server.on("/student/viewConTrol.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("viewInfo", state.viewInfo);
            return answer;
        });
        server.on("/student/bannerInfo.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("bannerList", state.banners);
            return answer;
        });
    }
}
