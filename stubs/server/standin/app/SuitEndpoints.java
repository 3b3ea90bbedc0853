/*
 * The app server stand-in's suit endpoints (see AppServer): Retrofit.Api's updateRecommend (the
 * catalogue, paged), praise, unPraise and report, over AppServer.suits, plus the images the
 * catalogue names: /img/RRGGBB.png is a plain PNG of that one colour.
 */
package standin.app;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import standin.app.AppServer.Call;
import standin.app.AppServer.Refused;

final class SuitEndpoints {
    private SuitEndpoints() {
    }

    static void register(AppServer server) {
        final Suits suits = server.suits;
        server.route("GET", "/suit/recommend", call -> {
            call.user();
            String uid = call.param("uid");
            List<String> ids = new ArrayList<>();
            for (Suits.Suit suit : suits.catalogue) ids.add(suit._id);
            List<Object> page = new ArrayList<>();
            for (String id : Suits.page(ids, call.params.get("startId"), call.param("option"))) {
                page.add(suits.card(id, uid, server.url()));
            }
            return page;
        });
        server.route("POST", "/suit/praise", call -> praise(suits, call, true));
        server.route("POST", "/suit/unpraise", call -> praise(suits, call, false));
        server.route("POST", "/suit/report", call -> {
            String uid = call.user().uid;
            String suitId = suits.byId(call.param("suitId"))._id;
            suits.reports.computeIfAbsent(suitId, k -> ConcurrentHashMap.newKeySet()).add(uid);
            return Collections.singletonMap("reports", suits.reports.get(suitId).size());
        });
        for (String image : suits.images()) {
            server.route("GET", image, call -> png(Integer.parseInt(image.replaceAll(".*/|\\.png$", ""), 16)));
        }
    }

    private static Object praise(Suits suits, Call call, boolean on) throws Refused {
        String uid = call.user().uid;
        return Collections.singletonMap("isPraise", suits.praise(uid, suits.byId(call.param("suitId"))._id, on));
    }

    /** A 60 x 90 PNG of one colour. */
    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 90; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
