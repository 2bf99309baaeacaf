/*
 * Stand-in for the school's HTTP API server, which cannot be had here. It serves every host the
 * app names: the app reaches it as its HTTP proxy (http.proxyHost/http.proxyPort), so no URL in
 * the app changes. State is in memory (State), seeded with one school, two coaches, a student and
 * bookings in each status; every answer is computed from the request and that state. Each area of
 * the API registers its endpoints from its own class. While the school's service is closed
 * (State.closed) every endpoint answers "closed".
 */
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One endpoint: returns a Map/object sent as JSON, a String sent as HTML, or bytes. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A request's path and its form and query fields. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }
    }

    public final State state = new State();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    /** The port it last had, so that it starts again there after a stop; 0 before it started. */
    private int lastPort;

    public StubServer() {
        AccountApi.register(this);
        HomeApi.register(this);
        BookingApi.register(this);
        TrainApi.register(this);
        ShareApi.register(this);
    }

    /** Registers an endpoint by the path of its URL, whatever its host. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Registers an endpoint of a logged-in page: another session than the student's gets 10001. */
    public void onLoggedIn(String path, Endpoint endpoint) {
        on(path, request -> String.valueOf(state.student.accessToken).equals(request.get("accessToken"))
                ? endpoint.handle(request) : error("10001", "登录已失效，请重新登录"));
    }

    /** An answer the app reads as success, with the given fields. */
    public static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", "ok");
        return answer;
    }

    /** An answer the app reads as an error: the message in result, the code in code. */
    public static Map<String, Object> error(String code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", message);
        answer.put("code", code);
        return answer;
    }

    /**
     * Starts on a free port of 127.0.0.1, after a stop on the port it had, and makes this JVM's
     * HTTP go through it.
     */
    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort), 0);
        lastPort = server.getAddress().getPort();
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops answering; the app's requests then fail as on a phone without network. */
    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), request.params);
        Endpoint endpoint = endpoints.get(request.path);
        int status = 200;
        byte[] body;
        String type = "application/json; charset=UTF-8";
        try {
            Object answer;
            synchronized (state) {
                answer = endpoint == null ? null : state.closed ? error("closed", "closed") : endpoint.handle(request);
            }
            if (answer == null) {
                status = 404;
                body = ("no such page: " + request.path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=UTF-8";
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "application/octet-stream";
            } else if (answer instanceof String) {
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=UTF-8";
            } else {
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
