/*
 * Static helpers that the security code calls for Base64, RSA, AES and SHA-256. encryptAES and
 * decryptAES share the aes helper, which derives the key and sets the IV, so encryptAES output is
 * exactly the layout decryptAES expects. Each call gets a fresh Cipher, so no cipher state is
 * shared between calls.
 */
package com.alibaba.cchannel.security.encryption;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The channel's ciphers. RSA is RSA/ECB/PKCS1Padding. AES is AES-128/CBC/PKCS5Padding under the
 * first 16 bytes of SHA-256 of the key text (read as ISO-8859-1, so a raw byte key keeps its
 * bytes), with a random IV before the cipher text. Text forms of bytes are Base64.
 */
public final class CryptoUtil {

	/**
	 * Package-visible so that SignatureDigest can encode its input the same way.
	 */
	static final Charset UTF8 = Charset.forName("UTF-8");

	private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

	private static final String RSA = "RSA/ECB/PKCS1Padding";

	private static final String AES = "AES/CBC/PKCS5Padding";

	public static String encode(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static String encodeBytes(byte[] bytes) {
		return encode(bytes);
	}

	public static byte[] encryptWithPublicKey(byte[] data, PublicKey key) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(RSA);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// PKCS#1 padding limits the input size; with a 2048-bit key the cap is 256 - 11 = 245
		// bytes, so a 16-byte seed key fits.
		return cipher.doFinal(data);
	}

	public static byte[] encryptRSA(byte[] data, PublicKey key) throws GeneralSecurityException {
		return encryptWithPublicKey(data, key);
	}

	public static byte[] decryptRSA(byte[] data, PrivateKey key) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(RSA);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public static byte[] encryptAES(byte[] data, String key) throws GeneralSecurityException {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		byte[] sealed = aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
		// The layout is the 16-byte IV followed by the cipher text; copyOf allocates the whole
		// output with the IV already in front. Example: 20 bytes of data pad to 32, giving 48
		// bytes in all.
		byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
		System.arraycopy(sealed, 0, out, 16, sealed.length);
		return out;
	}

	public static byte[] decryptAES(byte[] data, String key) throws GeneralSecurityException {
		// The smallest valid input is the IV plus one padded block, 16 + 16 = 32 bytes, so shorter
		// data is rejected before any cipher work.
		if (data.length < 32) {
			throw new GeneralSecurityException("too short for AES");
		}
		return aes(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 16)).doFinal(data, 16, data.length - 16);
	}

	private static Cipher aes(int mode, String key, byte[] iv) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(AES);
		// Any text key yields a 128-bit AES key, because SHA-256 gives 32 bytes and only the first
		// 16 are kept.
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(sha256(key.getBytes(LATIN1)), 16), "AES"),
				new IvParameterSpec(iv));
		return cipher;
	}

	static byte[] sha256(byte[] data) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(data);
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this is not expected in practice.
			throw new IllegalStateException(e);
		}
	}
}
