/*
 * Checks that buildKey gives "p:5:ab" for ("p", 5, "a", "b"), and that tickElapsed measures from
 * the previous tick.
 */
package com.taobao.tae.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void buildKeyJoinsArgsAndTickMeasuresFromTheLastTick() {
        assertEquals("p:5:ab", TimeUtil.buildKey("p", 5, "a", "b"));
        TimeUtil.tickElapsed();
        assertTrue(TimeUtil.tickElapsed() < 1000);
    }
}
