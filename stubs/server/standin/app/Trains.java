/*
 * The app server stand-in's colour tests (see AppServer): each user's tests, newest first, in the
 * shape of the app's Train beam. add() stores a test (the train endpoint calls it) and stamps its
 * _id and createAt, "yyyy-MM-dd HH:mm:ss:SSS" in UTC+8 as the app reads it.
 */
package standin.app;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class Trains {
    private final Map<String, List<Map<String, Object>>> byUser = new LinkedHashMap<>();
    private int count;

    /** Stores the test as the user's newest and returns it as stored, with its _id and createAt. */
    public synchronized Map<String, Object> add(String uid, Map<String, Object> train) {
        Map<String, Object> stored = new LinkedHashMap<>(train);
        stored.put("_id", "train-" + ++count);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        stored.put("createAt", format.format(new Date()));
        byUser.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, stored);
        return stored;
    }

    /** The user's tests, newest first. */
    public synchronized List<Map<String, Object>> of(String uid) {
        return new ArrayList<>(byUser.getOrDefault(uid, new ArrayList<>()));
    }
}
