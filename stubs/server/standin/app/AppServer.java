/*
 * Stand-in for the app's REST backend (the paths of com.zentelor.stylist.utils.net.Retrofit.Api),
 * which can't be had. Plain JDK HTTP on loopback, state in memory (the users and sessions in Users).
 * Every answer is the envelope the app's beams read, {"state":{"success","code","msg"},"data"}:
 * a refusal is a 200 whose state says why, an unknown path a 404; an endpoint that answers bytes
 * (an image) sends them as they are. Each area of the Api adds its endpoints with route() from its
 * own class, as AccountEndpoints does.
 */
package standin.app;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServer {

    /** One endpoint: the data of its answer, computed from the call, or a refusal. */
    public interface Endpoint {
        Object answer(Call call) throws Refused;
    }

    /** A refused call: the answer's state carries this code and message. */
    public static final class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its query and form fields, its raw body, and the headers its answer adds. */
    public final class Call {
        public final Map<String, String> params = new HashMap<>();
        public final byte[] body;
        final HttpExchange exchange;
        final Map<String, List<String>> answerHeaders = new LinkedHashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = exchange.getRequestBody().read(buffer)) != -1; ) in.write(buffer, 0, n);
            body = in.toByteArray();
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** A field the call must carry. */
        public String param(String name) throws Refused {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new Refused(400, "缺少参数 " + name);
            return value;
        }

        /** The user whose session the uid and secret headers name. */
        public Users.Account user() throws Refused {
            Users.Account user = users.session(exchange.getRequestHeaders().getFirst("uid"),
                    exchange.getRequestHeaders().getFirst("secret"));
            if (user == null) throw new Refused(401, "请先登录");
            return user;
        }

        public void header(String name, String value) {
            answerHeaders.put(name, Collections.singletonList(value));
        }
    }

    public final Users users = new Users();
    public final Suits suits = new Suits();
    /** Uploaded images by the URL they are served at (UploadEndpoints). */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final Trains trains = new Trains();
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer http;

    /** Listens on loopback; port 0 takes a free one. */
    public AppServer(int port) throws IOException {
        // Each area of the Api registers its endpoints here.
        AccountEndpoints.register(this);
        SuitEndpoints.register(this);
        UploadEndpoints.register(this);
        CollectHistoryEndpoints.register(this);
        TrainEndpoints.register(this);
        DataCardEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("App server stand-in at " + new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves method and path (as Retrofit.Api declares them) with the endpoint; returns the one it replaces. */
    public Endpoint route(String method, String path, Endpoint endpoint) {
        return routes.put(method + " " + path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Endpoint endpoint = routes.get(key);
        Map<String, Object> state = new LinkedHashMap<>();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state", state);
        int status = 200;
        Call call = new Call(exchange);
        try {
            if (endpoint == null) {
                status = 404;
                throw new Refused(404, "no such endpoint: " + key);
            }
            Object data = endpoint.answer(call);
            if (data instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) data);
                return;
            }
            answer.put("data", data);
            state.put("success", true);
            state.put("code", 0);
            state.put("msg", "ok");
        } catch (Refused refused) {
            state.put("success", false);
            state.put("code", refused.code);
            state.put("msg", refused.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            state.put("success", false);
            state.put("code", 500);
            state.put("msg", e.toString());
        }
        System.out.println("[app server] " + key + " " + call.params.keySet() + " -> " + state);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        // putAll keeps the names as given (add would capitalise them): the app matches "uid" exactly.
        exchange.getResponseHeaders().putAll(call.answerHeaders);
        send(exchange, status, "application/json; charset=UTF-8", bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
