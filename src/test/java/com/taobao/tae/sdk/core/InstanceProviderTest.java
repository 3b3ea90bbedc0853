/*
 * Checks that InstanceProvider keeps one instance per class and returns null for a class without a
 * no-argument constructor, such as Integer.
 */
package com.taobao.tae.sdk.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class InstanceProviderTest {

    @Test
    public void keepsOneInstancePerClassAndNoneWithoutANoArgConstructor() {
        InstanceProvider provider = new InstanceProvider();
        assertSame(provider.getOrCreate(StringBuilder.class), provider.getOrCreate(StringBuilder.class));
        assertNull(provider.getOrCreate(Integer.class));
    }
}
