/*
 * The app server stand-in's data card endpoints (see AppServer): Retrofit.Api's getDataCard and
 * updateDataCard. Each user has one card, kept as the app sent it (its JSON body); a user who never
 * saved one has an empty card. Both answer the card with its completeness counted as the app's
 * DataCard counts it: ten for each field filled in and for each photo, ten for any style.
 */
package standin.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.app.AppServer.Call;
import standin.app.AppServer.Refused;

final class DataCardEndpoints {
    private static final String[] FIELDS = {"age", "province", "job", "skin", "faceShape", "bodyShape"};

    private DataCardEndpoints() {
    }

    static void register(AppServer server) {
        // uid -> the card's JSON as the app sent it
        final Map<String, String> cards = new ConcurrentHashMap<>();
        server.route("GET", "/datacard", call -> answer(cards.getOrDefault(owner(call), "{}")));
        server.route("POST", "/datacard", call -> {
            String sent = new String(call.body, StandardCharsets.UTF_8);
            JsonObject card = answer(sent);
            cards.put(owner(call), sent);
            return card;
        });
    }

    /** The logged-in user, who must be the one the uid names. */
    private static String owner(Call call) throws Refused {
        String uid = call.user().uid;
        if (!uid.equals(call.param("uid"))) throw new Refused(403, "只能使用自己的信息卡");
        return uid;
    }

    private static JsonObject answer(String sent) throws Refused {
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(sent);
        } catch (RuntimeException e) {
            throw new Refused(400, "信息卡格式错误");
        }
        if (!parsed.isJsonObject()) throw new Refused(400, "信息卡格式错误");
        JsonObject card = parsed.getAsJsonObject();
        for (String list : new String[]{"photo", "style"}) {
            if (!(card.get(list) instanceof JsonArray)) card.add(list, new JsonArray());
        }
        int completeness = 0;
        for (String field : FIELDS) {
            if (card.has(field) && !card.get(field).isJsonNull()) completeness += 10;
        }
        for (JsonElement photo : card.getAsJsonArray("photo")) {
            if (!photo.isJsonNull() && !photo.getAsString().isEmpty()) completeness += 10;
        }
        if (card.getAsJsonArray("style").size() > 0) completeness += 10;
        card.addProperty("completeness", completeness);
        return card;
    }
}
