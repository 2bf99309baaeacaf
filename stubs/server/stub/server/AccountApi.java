/*
 * The stub server's (see StubServer) account endpoints: login, verify codes, password reset and
 * change, and the people the student introduced.
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
        // The verify code page answers {retCode, errMsg}; the code itself goes out by SMS.
        server.on("/home/mobileVeriCode!resetVerifyCode.htm", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            if (!state.student.mobile.equals(request.get("mobile"))) {
                answer.put("retCode", "1004");
                answer.put("errMsg", "该手机号尚未注册");
                return answer;
            }
            state.verifyCodes.put(request.get("mobile"), String.valueOf(state.nextVerifyCode++));
            answer.put("retCode", "1");
            return answer;
        });
        server.on("/student/stuResetPwd.htm", request -> {
            String code = state.verifyCodes.get(request.get("mobile"));
            if (code == null || !code.equals(request.get("veriCode"))) {
                return StubServer.error("1002", "验证码错误或已失效");
            }
            state.verifyCodes.remove(request.get("mobile"));
            state.student.password = request.get("password");
            return StubServer.ok();
        });
        server.onLoggedIn("/student/updateStuPwd.htm", request -> {
            if (!state.student.studentId.equals(request.get("studentId"))) {
                return StubServer.error("101", "用户不存在");
            }
            if (!state.student.password.equals(request.get("oldPwd"))) {
                return StubServer.error("1003", "原密码错误");
            }
            state.student.password = request.get("newPwd");
            return StubServer.ok();
        });
        server.onLoggedIn("/stuPotentialAction!getIntroStuPotentialList.htm", request -> {
            List<State.IntroStudent> rows = new ArrayList<>();
            for (State.IntroStudent intro : state.introStudents) {
                if (intro.introducerId.equals(request.get("introduceId"))) {
                    rows.add(intro);
                }
            }
            Map<String, Object> answer = StubServer.ok();
            answer.put("dataResult", rows);
            return answer;
        });
    }
}
