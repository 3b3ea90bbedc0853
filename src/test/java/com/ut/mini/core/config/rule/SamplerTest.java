/*
 * Tests Sampler's lookup order and decision flags. decide tries the exact id, then the id's
 * hundreds, then its thousands, and then a wildcard rule (-3, -2 or -1) chosen by the id. The
 * second test shows that a missing rule gives an invalid decision, and how percent values show up
 * as forced or valid.
 */
package com.ut.mini.core.config.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SamplerTest {

    @Test
    public void decideLooksUpExactHundredsThousandsThenWildcards() {
        Sampler sampler = new Sampler();
        sampler.putRule(1234, 11);
        sampler.putRule(1200, 22);
        sampler.putRule(1000, 33);
        sampler.putRule(-3, 44);
        sampler.putRule(-2, 55);
        sampler.putRule(-1, 66);
        assertEquals(11, sampler.decide(1234).getPercent());
        // 1299 has no exact rule, so its hundreds, 1200, applies. 1999 has neither 1999 nor 1900,
        // so its thousands, 1000, applies.
        assertEquals(22, sampler.decide(1299).getPercent());
        assertEquals(33, sampler.decide(1999).getPercent());
        // None of 25001, 15001 or 3001 has an exact, hundreds or thousands rule, so each falls to
        // a different wildcard.
        assertEquals(44, sampler.decide(25001).getPercent());
        assertEquals(55, sampler.decide(15001).getPercent());
        assertEquals(66, sampler.decide(3001).getPercent());
    }

    @Test
    public void percentDecidesForcedAndNoRuleIsInvalid() {
        Sampler sampler = new Sampler();
        assertFalse(sampler.decide(5).isValid());
        sampler.putRule(5, 100);
        // Id 5 gets a second rule on top of the first, and its decision comes out forced.
        sampler.putRule(5, -1);
        sampler.putRule(6, 0);
        assertTrue(sampler.decide(5).isForced());
        assertTrue(sampler.decide(6).isValid());
        assertFalse(sampler.decide(6).isForced());
        // A negative id with no rule at all is invalid, like 5 was before any rule existed.
        assertFalse(sampler.decide(-5).isValid());
    }
}
