/*
 * Exercises each transform operation on its own. A TransformContext holds the text, the prefix
 * limit and, for DigestOp, the algorithm, and extra arguments follow the context in apply. The
 * cipher operations take a CipherConfig. ConfigValueOp reads its AES key from a system property
 * that is cleared after each test.
 */
package com.taobao.dp.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.taobao.dp.bean.CipherConfig;
import com.taobao.dp.crypto.AesCrypto;

import org.junit.After;
import org.junit.Test;

public class TransformOpsTest {

	@After
	public void clearKey() {
		System.clearProperty(AesCrypto.KEY_PROPERTY);
	}

	private static TransformContext ctx(String text, int limit) {
		TransformContext ctx = new TransformContext();
		ctx.setText(text);
		ctx.setLimit(limit);
		return ctx;
	}

	@Test
	public void prefixOpsWorkOnTheFirstLimitChars() {
		// With limit 2 on abcdef, slice keeps ab, reverse flips only ab to give bacdef, and rotate
		// moves ab to the end to give cdefab. A limit above the length, 10 on abc, takes the whole
		// text.
		assertEquals("ab", new PrefixSliceOp().apply(ctx("abcdef", 2)));
		assertEquals("bacdef", new ReversePrefixOp().apply(ctx("abcdef", 2)));
		assertEquals("cdefab", new RotatePrefixOp().apply(ctx("abcdef", 2)));
		assertEquals("abc", new PrefixSliceOp().apply(ctx("abc", 10)));
	}

	@Test
	public void insertAndInterleaveMixInTheArguments() {
		// The last argument is the insert index, and an index past the end, 9 on abc, appends.
		// Interleave alternates characters and then appends what is left of the longer string: abc
		// with 12345 gives a1b2c3 followed by 45.
		assertEquals("abXYcdef", new StringInsertOp().apply(ctx("abcdef", 0), "XY", "2"));
		assertEquals("abcXY", new StringInsertOp().apply(ctx("abc", 0), "XY", "9"));
		assertEquals("a1b2c345", new InterleaveOp().apply(ctx("abc", 0), "12345"));
	}

	@Test
	public void digestGivesHexOrNullForUnsupportedAlgorithm() {
		TransformContext ctx = ctx("abc", 0);
		ctx.setAlgorithm("MD5");
		// This is the MD5 of abc in lower-case hex; an algorithm the digest does not support gives
		// null instead of an exception.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", new DigestOp().apply(ctx));
		ctx.setAlgorithm("CRC32");
		assertNull(new DigestOp().apply(ctx));
	}

	@Test
	public void cipherOpsDecryptWhatTheyEncrypt() {
		String key = RpnEvaluatorTest.DES_KEY, iv = RpnEvaluatorTest.DES_IV;
		// DES uses the key and IV from the config, and the same key and IV with DECRYPT_MODE
		// restore the text.
		String des = new CipherOp().apply(ctx("device-7", 0), new CipherConfig(AesCrypto.ENCRYPT_MODE, key, iv));
		assertNotEquals("device-7", des);
		assertEquals("device-7", new CipherOp().apply(ctx(des, 0), new CipherConfig(AesCrypto.DECRYPT_MODE, key, iv)));

		System.setProperty(AesCrypto.KEY_PROPERTY, RpnEvaluatorTest.AES_KEY);
		// Key and IV are null here, because ConfigValueOp encrypts with the AES key set in the
		// property above.
		String aes = new ConfigValueOp().apply(ctx("device-7", 0), new CipherConfig(AesCrypto.ENCRYPT_MODE, null, null));
		assertNotEquals("device-7", aes);
		assertEquals("device-7", new ConfigValueOp().apply(ctx(aes, 0), new CipherConfig(AesCrypto.DECRYPT_MODE, null, null)));
		// Any argument that is not a CipherConfig gives null.
		assertNull(new CipherOp().apply(ctx("x", 0), "no config"));
	}
}
