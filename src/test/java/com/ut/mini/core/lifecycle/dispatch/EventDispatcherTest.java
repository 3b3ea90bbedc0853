/*
 * Checks that the EventDispatcher singleton calls each listener once per dispatch, in the order
 * they were added, passing the type and args. A second add of the same listener is ignored.
 */
package com.ut.mini.core.lifecycle.dispatch;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventDispatcherTest {

    @Test
    public void dispatchReachesEachListenerOnce() {
        final List<String> events = new ArrayList<String>();
        DispatchListener first = (type, args) -> events.add("first " + type + " " + args);
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.addListener(first);
        // The same instance added again, yet "first 3 x" appears only once below.
        dispatcher.addListener(first);
        dispatcher.addListener((type, args) -> events.add("second " + type + " " + args));
        dispatcher.dispatch(3, "x");
        assertEquals(Arrays.asList("first 3 x", "second 3 x"), events);
    }
}
