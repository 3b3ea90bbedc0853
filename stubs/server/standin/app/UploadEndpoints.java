/*
 * The app server stand-in's upload endpoints (see AppServer): Retrofit.Api's getUploadToken and
 * uploadImage. A token is issued to the logged-in user for one use (AVATAR, DATA_CARD or TRAIN)
 * with the image key it goes with; the multipart upload must bring both, spends the token, and
 * must hold an image. The image is kept in AppServer.uploads under the URL it is then served at,
 * which the answer carries; an AVATAR upload becomes the user's avatar.
 */
package standin.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import standin.app.AppServer.Call;
import standin.app.AppServer.Refused;

final class UploadEndpoints {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private UploadEndpoints() {
    }

    static void register(AppServer server) {
        // token -> {uid, type, imgKey}, until the upload spends it
        final Map<String, String[]> tokens = new ConcurrentHashMap<>();
        final SecureRandom random = new SecureRandom();
        server.route("GET", "/upload/token", call -> {
            String uid = call.user().uid;
            String type = call.param("type");
            if (!Arrays.asList("AVATAR", "DATA_CARD", "TRAIN").contains(type)) throw new Refused(400, "未知的上传类型 " + type);
            String token = new BigInteger(128, random).toString(16);
            String key = "upload/" + type.toLowerCase() + "/" + new BigInteger(64, random).toString(16);
            tokens.put(token, new String[]{uid, type, key});
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("token", token);
            answer.put("imgKey", key);
            return answer;
        });
        server.route("POST", "/upload", call -> {
            Map<String, byte[]> parts = parts(call);
            String[] issued = parts.containsKey("token") ? tokens.remove(text(parts, "token")) : null;
            if (issued == null) throw new Refused(403, "上传凭证无效");
            if (!issued[2].equals(text(parts, "key"))) throw new Refused(403, "上传凭证与图片名不符");
            byte[] image = parts.get("file");
            try {
                if (image == null || ImageIO.read(new ByteArrayInputStream(image)) == null) throw new Refused(415, "文件不是图片");
            } catch (IOException e) {
                throw new Refused(415, "文件不是图片");
            }
            String url = server.url() + "/" + issued[2];
            server.uploads.put(url, image);
            server.route("GET", "/" + issued[2], get -> image);
            if ("AVATAR".equals(issued[1])) server.users.byUid(issued[0]).avatar = url;
            return url;
        });
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(Call call) throws Refused {
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data; boundary=")) throw new Refused(400, "需要 multipart/form-data");
        // ISO-8859-1 keeps each byte as one char, so the binary parts come back intact.
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf('=') + 1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(end < 0 ? "" : part.substring(0, end));
            if (!name.find()) continue;
            String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
