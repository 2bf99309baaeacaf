/*
 * The stub server's (see StubServer) endpoints for the coach's page, sharing, probe logs and the
 * app's version and download.
 */
package stub.server;

import java.util.HashMap;
import java.util.Map;

class ShareApi {

    static void register(StubServer server) {
        State state = server.state;
        server.on("/mobile/coachInfo!entry.htm", request -> {
            State.Coach coach = coach(state, request.get("coachIdstr"));
            return coach == null ? null : "<html><body><h1>" + coach.name + "</h1><img src=\"" + coach.headImg
                    + "\"/><p>星级：" + coach.star + "</p><p>电话：" + coach.mobile + "</p></body></html>";
        });
        server.onLoggedIn("/share!coachShare.htm", request -> {
            State.Coach coach = coach(state, request.get("coachId"));
            if (coach == null) {
                return StubServer.error("2003", "教练不存在");
            }
            Map<String, String> share = new HashMap<>();
            share.put("title", state.school.name + "·" + coach.name + "教练");
            share.put("description", coach.star + "星教练" + coach.name + "，跟着学车更轻松");
            share.put("imgUrl", coach.headImg);
            Map<String, Object> answer = StubServer.ok();
            answer.put("dataResult", share);
            return answer;
        });
        server.onLoggedIn("/interface/weSchoolAction!sysProbeLog.htm", request -> {
            state.probeLogs.add(new HashMap<>(request.params));
            return StubServer.ok();
        });
        server.on("/weSchoolAction!appVersion.htm", request -> {
            Map<String, Object> answer = StubServer.ok();
            answer.put("versionCode", state.version.versionCode);
            answer.put("url", state.version.url);
            answer.put("notes", state.version.notes);
            answer.put("appVersionType", state.version.appVersionType);
            return answer;
        });
        server.on("/download/student.apk", request -> apk(state.version.versionCode));
    }

    /** The apk of a version: a few KB of bytes that differ by version. */
    static byte[] apk(int versionCode) {
        // Unlike a real apk, which is a zip archive, these bytes are only a pattern: 5000 plus the
        // version code long, byte i being (i * 31 + versionCode) cut to 8 bits, so version 2 gives
        // 5002 bytes.
        byte[] apk = new byte[5000 + versionCode];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31 + versionCode);
        }
        return apk;
    }

    private static State.Coach coach(State state, String aesId) {
        for (State.Coach coach : state.coaches) {
            if (coach.aesId.equals(aesId)) {
                return coach;
            }
        }
        return null;
    }
}
