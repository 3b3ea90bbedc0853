/*
 * Checks DefaultSecurityBox against the provider from SecurityContext, once that provider is set
 * up with the test keys. The seed key must leave the box sealed with RSA, and payloads must be
 * encrypted under that seed key. The sign must be a SHA-256 digest of the sorted key and value
 * pairs followed by a secret.
 */
package com.alibaba.cchannel.security.encryption.box;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.cchannel.security.encryption.SecurityContext;
import com.alibaba.cchannel.security.encryption.SecurityServiceProvider;
import com.alibaba.cchannel.security.encryption.TestKeys;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class DefaultSecurityBoxTest {

	private final DefaultSecurityBox box = new DefaultSecurityBox();

	@Test
	public void seedKeyGoesOutUnderRsaAndPayloadsUnderIt() throws Exception {
		// Initializing the SecurityContext provider with the test keys lets its private key open
		// the seed key that the box seals.
		SecurityServiceProvider provider = SecurityContext.getInstance().getProvider();
		provider.init(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);

		// false is passed here, the opposite of the true used in the other box test, and the seed
		// key must still decrypt.
		String seedKey = new String(provider.decryptWithRSA(box.getEncryptedSeedKey(false)), "ISO-8859-1");
		byte[] payload = "hello".getBytes("UTF-8");
		byte[] sealed = box.encryptPayload(payload);
		assertArrayEquals(payload, provider.decryptDataWithAES(sealed, seedKey));
		assertArrayEquals(payload, box.decryptPayload(sealed));
	}

	@Test
	public void signIsDigestOfSortedPairsAndSecret() throws Exception {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("b", "2");
		params.put("a", "1");
		// The map was filled b first then a, but the expected text is a=1 then b=2 with the secret
		// after them, so the keys are sorted before joining.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest("a=1b=2YOUR_SIGN_SECRET".getBytes("UTF-8"));
		// %064x keeps leading zeros, so the expected value is always 64 lowercase hex digits.
		assertEquals(String.format("%064x", new BigInteger(1, digest)), box.generateSign(params, null));
	}
}
