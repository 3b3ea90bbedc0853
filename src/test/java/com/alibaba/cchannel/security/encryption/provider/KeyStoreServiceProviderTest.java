/*
 * Checks KeyStoreServiceProvider's two kinds of crypto. The RSA pair is loaded from the
 * certificate and key store, and AES uses a seed key that is Base64 text of 16 random bytes. The
 * provider must refuse to decrypt data sealed under another key.
 */
package com.alibaba.cchannel.security.encryption.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cchannel.security.encryption.TestKeys;

import org.junit.Test;

public class KeyStoreServiceProviderTest {

	private final KeyStoreServiceProvider provider = new KeyStoreServiceProvider();

	@Test
	public void certificateAndKeyStoreKeysEncryptAndDecrypt() throws Exception {
		provider.init(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);
		byte[] data = "seed".getBytes("UTF-8");
		// The certificate's public key seals the data and the key store's private key opens it,
		// which shows the two files belong together.
		assertArrayEquals(data, provider.decryptWithRSA(provider.encryptWithRSA(data)));

		String seedKey = provider.generateSeedKey();
		// The seed key is Base64 without line breaks, and decoding it must give 16 bytes.
		assertEquals(16, Base64.decode(seedKey, Base64.NO_WRAP).length);
		assertArrayEquals(data, provider.decryptDataWithAES(provider.encryptDataWithAES(data, seedKey), seedKey));
	}

	@Test(expected = InvalidDataPacket.class)
	public void dataUnderAnotherAesKeyIsInvalid() throws Exception {
		byte[] sealed = provider.encryptDataWithAES("payload".getBytes("UTF-8"), provider.generateSeedKey());
		// Two separately generated keys differ, and opening with the wrong one must throw
		// InvalidDataPacket.
		provider.decryptDataWithAES(sealed, provider.generateSeedKey());
	}
}
