/*
 * The app server stand-in's lists of one user (see AppServer): Retrofit.Api's getCollectedClothes
 * (the suits the user praised, newest praise first, from AppServer.suits) and trainHistory (the
 * user's colour tests from AppServer.trains), both paged by _id and option as the feed is.
 */
package standin.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CollectHistoryEndpoints {
    private CollectHistoryEndpoints() {
    }

    static void register(AppServer server) {
        server.route("GET", "/suit/collected", call -> {
            String uid = call.user().uid;
            List<String> ids = server.suits.praised(uid);
            Collections.reverse(ids);
            List<Object> page = new ArrayList<>();
            for (String id : Suits.page(ids, call.params.get("startId"), call.param("option"))) {
                page.add(server.suits.card(id, uid, server.url()));
            }
            return page;
        });
        server.route("GET", "/train/history", call -> {
            List<Map<String, Object>> trains = server.trains.of(call.user().uid);
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> train : trains) ids.add((String) train.get("_id"));
            List<Object> page = new ArrayList<>();
            for (String id : Suits.page(ids, call.params.get("startId"), call.param("option"))) {
                page.add(trains.get(ids.indexOf(id)));
            }
            return page;
        });
    }
}
