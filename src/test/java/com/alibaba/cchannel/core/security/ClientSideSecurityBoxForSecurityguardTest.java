/*
 * Runs the client security box against a KeyStoreServiceProvider that plays the server's role,
 * using the shared test key pair. The tests check four things: the RSA-sealed seed key reaches the
 * server; payloads encrypt and decrypt under AES in both directions; signatures depend only on the
 * parameter pairs; and the SID, app ID and typed custom values are stored separately. Robolectric
 * supplies the Context that backs the box's shared preferences.
 */
package com.alibaba.cchannel.core.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.alibaba.cchannel.Platform;
import com.alibaba.cchannel.security.encryption.TestKeys;
import com.alibaba.cchannel.security.encryption.provider.KeyStoreServiceProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientSideSecurityBoxForSecurityguardTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Built per test instance, so the constructor's preference write happens again before each
	 * test.
	 */
	private final ClientSideSecurityBoxForSecurityguard box = new ClientSideSecurityBoxForSecurityguard(context,
			Platform.CCP, 2);

	@Test
	public void seedKeyReachesTheServerAndPayloadsTravelUnderIt() throws Exception {
		// Building the box alone must store the index 2 given to the constructor under
		// APPKEY_INDEX in the "connection_info" preferences.
		assertEquals(2, context.getSharedPreferences("connection_info", 0).getInt("APPKEY_INDEX", -1));
		KeyStoreServiceProvider server = new KeyStoreServiceProvider();
		server.init(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);
		// The box gets the PEM text of the certificate whose private key the server holds, so only
		// that server can open the seed key.
		box.setPublicKey(TestKeys.certificateText());

		// Passing true asks for the seed key, sealed with the public key just set. The server
		// decrypts it with its private key from the key store.
		byte[] seed = server.decryptWithRSA(box.getEncryptedSeedKey(true));
		assertEquals(16, seed.length);
		// Every byte below 128 means the key is plain ASCII, so turning it into a String and back
		// keeps it unchanged.
		for (byte b : seed) {
			assertTrue(b >= 0);
		}
		// ISO-8859-1 maps each byte to exactly one char, so the server gets the same 16 key
		// characters the box holds.
		String seedKey = new String(seed, "ISO-8859-1");
		byte[] payload = "push".getBytes("UTF-8");
		assertArrayEquals(payload, server.decryptDataWithAES(box.encryptPayload(payload), seedKey));
		// Checks the reverse direction, where the server seals and the box opens.
		assertArrayEquals(payload, box.decryptPayload(server.encryptDataWithAES(payload, seedKey)));
	}

	@Test
	public void signDependsOnPairsNotTheirOrder() {
		// Makes a seed key exist before signing, since every sign in this test is taken after it.
		box.getEncryptedSeedKey(true);
		Map<String, String> params = new HashMap<String, String>();
		params.put("b", "2");
		params.put("a", "1");
		String sign = box.generateSign(params, null);
		assertNotNull(sign);
		// A sorted TreeMap with "seed_key" as second argument must give the same sign as the
		// HashMap with null, so neither map order nor that argument changes the result here.
		assertEquals(sign, box.generateSign(new TreeMap<String, String>(params), "seed_key"));
		params.put("a", "3");
		// Changing only the value of "a" from 1 to 3 must change the sign.
		assertNotEquals(sign, box.generateSign(params, null));
	}

	@Test
	public void sidAppIdAndCustomStateAreKeptApart() {
		box.storeSID("sid-1");
		box.storeAppID(42);
		// A custom key named "sid" must not overwrite the SID stored above.
		box.storeCustomState("sid", 7);
		box.storeCustomState("name", "shop");
		assertEquals("sid-1", box.getSID());
		assertEquals(42, box.getAppID());
		assertEquals(Integer.valueOf(7), box.readCustomState("sid", Integer.class));
		assertEquals("shop", box.readCustomState("name", String.class));
		// Reading a stored String as Double gives null rather than throwing.
		assertNull(box.readCustomState("name", Double.class));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unsupportedCustomStateIsRefused() {
		// Integer and String are accepted above, but a Double is refused when it is stored.
		box.storeCustomState("ratio", 0.5d);
	}
}
