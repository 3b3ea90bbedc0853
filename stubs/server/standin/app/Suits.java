/*
 * The app server stand-in's suits (see AppServer): the catalogue of suits with their clothes, read
 * from suits.json beside this class (newest first), the praises per user (suit ids in the order
 * they were praised) and the reports per suit. Lists are paged by _id and option as the app asks.
 */
package standin.app;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Suits {
    /** Entries per page of a list. */
    public static final int PAGE = 3;

    public static final class Suit {
        public String _id;
        public String mainImg;
        public String descText;
        public String[] mood;
        public String[] occasion;
        public int popular;
        public int color;
        public int match;
        public List<Item> clothes;
    }

    /** One garment of a suit; kind is jacket, bottoms, pack, shoes or coat. */
    public static final class Item {
        public String _id;
        public String kind;
        public String title;
        public float price;
        public String openid;
        public boolean mall;
        public String img;
    }

    public final List<Suit> catalogue;
    private final Map<String, Set<String>> praises = new ConcurrentHashMap<>();
    /** The uids that reported each suit. */
    public final Map<String, Set<String>> reports = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    Suits() {
        try (Reader in = new InputStreamReader(Suits.class.getResourceAsStream("suits.json"), StandardCharsets.UTF_8)) {
            catalogue = Collections.unmodifiableList(gson.<List<Suit>>fromJson(in, new TypeToken<List<Suit>>() { }.getType()));
        } catch (IOException e) {
            throw new IllegalStateException("suits.json", e);
        }
    }

    public Suit byId(String id) throws AppServer.Refused {
        for (Suit suit : catalogue) if (suit._id.equals(id)) return suit;
        throw new AppServer.Refused(404, "没有这套搭配");
    }

    /** The ids of the suits the user praised, oldest praise first. */
    public synchronized List<String> praised(String uid) {
        return new ArrayList<>(praises.getOrDefault(uid, Collections.emptySet()));
    }

    /** Praises (on) or unpraises the suit for the user; true when it is praised afterwards. */
    public synchronized boolean praise(String uid, String suitId, boolean on) {
        Set<String> ids = praises.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (on) ids.add(suitId); else ids.remove(suitId);
        return ids.contains(suitId);
    }

    /** The images the catalogue names, each once. */
    public Set<String> images() {
        Set<String> images = new LinkedHashSet<>();
        for (Suit suit : catalogue) {
            images.add(suit.mainImg);
            for (Item item : suit.clothes) images.add(item.img);
        }
        return images;
    }

    /**
     * A page of ids: "new" gives the first entries (those before startId, if one is given), "old"
     * the entries after startId.
     */
    public static List<String> page(List<String> ids, String startId, String option) throws AppServer.Refused {
        int at = startId == null || startId.isEmpty() ? -1 : ids.indexOf(startId);
        if (at < 0 && startId != null && !startId.isEmpty()) throw new AppServer.Refused(404, "没有这条记录 " + startId);
        if ("new".equals(option)) return pageOf(ids, 0, at < 0 ? ids.size() : at);
        if (!"old".equals(option) || at < 0) throw new AppServer.Refused(400, "无法翻页 " + option + " " + startId);
        return pageOf(ids, at + 1, ids.size());
    }

    private static List<String> pageOf(List<String> ids, int from, int end) {
        return ids.subList(from, Math.min(end, from + PAGE));
    }

    /** A list entry as the app reads it ({_id, suit}), images under base and isPraise for the user. */
    public Map<String, Object> card(String suitId, String uid, String base) throws AppServer.Refused {
        JsonObject suit = gson.toJsonTree(byId(suitId)).getAsJsonObject();
        suit.addProperty("mainImg", base + suit.get("mainImg").getAsString());
        suit.getAsJsonArray("clothes").forEach(item -> item.getAsJsonObject()
                .addProperty("img", base + item.getAsJsonObject().get("img").getAsString()));
        suit.addProperty("isPraise", praised(uid).contains(suitId));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("_id", suitId);
        card.put("suit", suit);
        return card;
    }
}
