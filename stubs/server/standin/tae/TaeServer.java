/*
 * Stand-in for the servers the TAE SDK (com.taobao.tae.sdk) calls once TaeSDK.asyncInit points its
 * endpoints here: the certificate, the sid (sign-in) service, the RPC gateway (pay-result query,
 * taoke report) and the H5 item, cart, cashier and login pages. Plain JDK HTTP on loopback, state
 * in memory. A sign-in token is accepted only when a caller registered it with addUser, and no
 * item is ever paid unless a caller marks it so with markPaid.
 */
package standin.tae;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

public final class TaeServer {

    private final HttpServer http;
    private final KeyPair keys;
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Set<Long> paid = ConcurrentHashMap.newKeySet();
    private final Set<Long> cart = ConcurrentHashMap.newKeySet();
    private final AtomicLong sessions = new AtomicLong();

    /** The taoke reports received, each as its form fields. */
    public final List<Map<String, String>> taokeReports = new CopyOnWriteArrayList<>();

    /** Listens on loopback; port 0 takes a free one. */
    public TaeServer(int port) throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        TaeServer server = new TaeServer(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("TAE stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Lets the sign-in token in, as the user with this nick. */
    public void addUser(String token, String nick) {
        users.put(token, nick);
    }

    public void markPaid(long itemId) {
        paid.add(itemId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        try {
            switch (path) {
                case "/cert.htm":
                    body = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
                    break;
                case "/sid.htm":
                case "/sid.html":
                    String nick = users.get(decrypt(form.get("token")));
                    if (nick == null) {
                        status = 403;
                        body = "unknown token";
                    } else {
                        body = "{\"sid\":\"sid-" + sessions.incrementAndGet() + "\",\"expireIn\":86400,\"createTime\":"
                                + System.currentTimeMillis() + ",\"user\":{\"nick\":" + quote(nick) + "}}";
                    }
                    break;
                case "/g":
                    if ("tae.trade.payResult".equals(form.get("api"))) {
                        List<Long> yes = new ArrayList<>(), no = new ArrayList<>();
                        for (long id : ids(form.get("itemIds"))) {
                            (paid.contains(id) ? yes : no).add(id);
                        }
                        body = "{\"paidItemIds\":" + yes + ",\"unpaidItemIds\":" + no + "}";
                    } else if ("tae.taoke.report".equals(form.get("api"))) {
                        taokeReports.add(form);
                        body = "{\"success\":true}";
                    } else {
                        status = 400;
                        body = "unknown api";
                    }
                    break;
                case "/cm/snap/index.html":
                case "/item.htm":
                    long id = Long.parseLong(form.get("id"));
                    if ("cart".equals(form.get("action_tae"))) {
                        cart.add(id);
                    }
                    body = page("Item " + id, "<a href=\"/w/trade_pay.do?itemIds=" + id + "\">Buy now</a>"
                            + " <a href=\"/awp/base/bag.htm\">Cart</a>");
                    break;
                case "/awp/base/bag.htm":
                    String all = cart.toString().replaceAll("[\\[\\] ]", "");
                    body = page("Cart", "Items: " + all + " <a href=\"/w/trade_pay.do?itemIds=" + all + "\">Pay</a>");
                    break;
                case "/w/trade_pay.do":
                case "/batch_payment.do":
                    StringBuilder state = new StringBuilder();
                    for (long item : ids(form.get("itemIds"))) {
                        state.append("Item ").append(item).append(paid.contains(item) ? ": paid. " : ": unpaid. ");
                    }
                    body = page("Cashier", state + "<a href=\"/webviewbridge\">Done</a>");
                    break;
                case "/login.htm":
                    body = page("Login", "<form onsubmit=\"TaeBridge.call(1,'loginByUsername',this.u.value);"
                            + "return false\"><input name=\"u\"><button>Login</button></form><script>"
                            + "var TaeBridgeCallback={onSuccess:function(){location.href='/'},"
                            + "onFailure:function(id,r){document.body.append(r)}};</script>");
                    break;
                default:
                    status = 404;
                    body = "not found: " + path;
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            status = 400;
            body = "bad request: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                body.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Undoes the client's RSA: base64 of one or more 128-byte blocks. */
    private String decrypt(String token) throws GeneralSecurityException {
        byte[] secret = Base64.getDecoder().decode(token);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < secret.length; i += 128) {
            byte[] block = cipher.doFinal(secret, i, Math.min(128, secret.length - i));
            plain.write(block, 0, block.length);
        }
        return new String(plain.toByteArray(), StandardCharsets.UTF_8);
    }

    private static List<Long> ids(String list) {
        List<Long> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.isEmpty()) {
                ids.add(Long.parseLong(id.trim()));
            }
        }
        return ids;
    }

    private static String page(String title, String content) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + content + "</body></html>";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
