/*
 * The app server stand-in's colour test (see AppServer): Retrofit.Api's train. The test is worked
 * out from the colours sent (#rrggbb per garment, at least one): the score from how far apart their
 * hues lie and how far their lightness spreads, the mood from their warmth and lightness, the
 * occasions from their saturation and hue spread. Each garment's suggested suits are the
 * catalogue's suits whose garment of that kind is nearest in colour. The test is stored as the
 * user's newest in AppServer.trains, and answered as stored.
 */
package standin.app;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.app.AppServer.Refused;

final class TrainEndpoints {
    /** The garments in the order the app sends their colours. */
    private static final String[] KINDS = {"jacket", "bottoms", "pack", "shoes", "coat"};
    /** Suits suggested per garment. */
    private static final int SUGGESTED = 3;

    private TrainEndpoints() {
    }

    static void register(AppServer server) {
        server.route("POST", "/train", call -> {
            String uid = call.user().uid;
            Map<String, Object> train = new LinkedHashMap<>();
            List<float[]> colours = new ArrayList<>();
            for (String kind : KINDS) {
                String colour = call.params.get(kind + "Color");
                if (colour == null || colour.isEmpty()) continue;
                if (!colour.matches("#[0-9a-fA-F]{6}")) throw new Refused(400, "颜色无效 " + colour);
                int rgb = Integer.parseInt(colour.substring(1), 16);
                colours.add(Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, null));
                train.put(kind + "Color", colour.toLowerCase());
                train.put(kind + "List", suggested(server, kind, rgb, uid));
            }
            if (colours.isEmpty()) throw new Refused(400, "至少选择一项");
            train.put("img", call.param("img"));
            train.putAll(evaluate(colours));
            return server.trains.add(uid, train);
        });
    }

    /** Score, mood and occasions of colours worn together, each as {hue 0-1, saturation, brightness}. */
    private static Map<String, Object> evaluate(List<float[]> colours) {
        List<Float> hues = new ArrayList<>();
        float saturation = 0, brightness = 0, lightest = 0, darkest = 1, warmth = 0;
        for (float[] c : colours) {
            // Greys, whites and blacks go with any hue; warm hues lie around orange.
            if (c[1] >= 0.2f && c[2] >= 0.2f) {
                hues.add(c[0] * 360);
                warmth += Math.cos(Math.toRadians(c[0] * 360 - 30));
            }
            saturation += c[1] / colours.size();
            brightness += c[2] / colours.size();
            lightest = Math.max(lightest, c[2]);
            darkest = Math.min(darkest, c[2]);
        }
        // The smallest arc of the colour wheel that holds every hue.
        Collections.sort(hues);
        float widestGap = hues.isEmpty() ? 360 : 360 - hues.get(hues.size() - 1) + hues.get(0);
        for (int i = 1; i < hues.size(); i++) widestGap = Math.max(widestGap, hues.get(i) - hues.get(i - 1));
        float spread = 360 - widestGap;
        // Close hues and a moderate light-dark contrast match best; each bright colour past two costs.
        int match = Math.round(98 - spread / 4 - 30 * Math.abs(lightest - darkest - 0.5f) - 6 * Math.max(0, hues.size() - 2));
        Map<String, Object> test = new LinkedHashMap<>();
        test.put("match", Math.max(30, Math.min(99, match)));
        boolean light = brightness > 0.6f;
        test.put("mood", hues.isEmpty() ? (light ? new String[]{"简约", "知性"} : new String[]{"低调", "酷感"})
                : warmth > 0 ? (light ? new String[]{"活泼", "温柔"} : new String[]{"热情", "成熟"})
                : (light ? new String[]{"清新", "宁静"} : new String[]{"干练", "沉稳"}));
        test.put("occasion", saturation > 0.5f || spread > 90 ? new String[]{"聚会", "约会"}
                : saturation < 0.25f && !light ? new String[]{"通勤", "商务"} : new String[]{"逛街", "旅行"});
        return test;
    }

    /** The catalogue's suits with a garment of this kind, nearest in colour first, as list entries. */
    private static List<Object> suggested(AppServer server, String kind, int rgb, String uid) throws Refused {
        Map<String, Integer> distance = new LinkedHashMap<>();
        for (Suits.Suit suit : server.suits.catalogue) {
            for (Suits.Item item : suit.clothes) {
                if (!item.kind.equals(kind)) continue;
                int other = Integer.parseInt(item.img.replaceAll(".*/|\\.png$", ""), 16);
                int d = 0;
                for (int shift = 0; shift <= 16; shift += 8) d += sq((rgb >> shift & 0xFF) - (other >> shift & 0xFF));
                distance.merge(suit._id, d, Math::min);
            }
        }
        List<String> ids = new ArrayList<>(distance.keySet());
        ids.sort(Comparator.comparing(distance::get));
        List<Object> suits = new ArrayList<>();
        for (String id : ids.subList(0, Math.min(SUGGESTED, ids.size()))) suits.add(server.suits.card(id, uid, server.url()).get("suit"));
        return suits;
    }

    private static int sq(int x) {
        return x * x;
    }
}
