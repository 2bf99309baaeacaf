/*
 * The stub server's (see StubServer) account endpoints: login.
 */
package stub.server;

import java.util.Map;
import java.util.UUID;

class AccountApi {

    static void register(StubServer server) {
        State state = server.state;
        server.on("/student/stuLogin.htm", request -> {
            if (!state.student.mobile.equals(request.get("mobile"))) {
                return StubServer.error("1004", "该手机号尚未注册");
            }
            if (!state.student.password.equals(request.get("password"))) {
                return StubServer.error("1001", "手机号或密码错误");
            }
            state.student.accessToken = UUID.randomUUID().toString();
            Map<String, Object> answer = StubServer.ok();
            answer.put("user", state.student);
            return answer;
        });
    }
}
