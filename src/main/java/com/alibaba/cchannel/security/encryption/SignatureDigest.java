/*
 * Eager singleton with no mutable state, so one shared instance serves every caller.
 */
package com.alibaba.cchannel.security.encryption;

/**
 * Digests the text of a request signature: SHA-256, as lower-case hex.
 */
public final class SignatureDigest {

	private static final SignatureDigest INSTANCE = new SignatureDigest();

	public static SignatureDigest getInstance() {
		return INSTANCE;
	}

	public String digest(String text) {
		StringBuilder hex = new StringBuilder();
		for (byte b : CryptoUtil.sha256(text.getBytes(CryptoUtil.UTF8))) {
			// Each byte gives two hex digits, high nibble first, and the masks keep negative bytes
			// in range; for example 0xAB gives "ab", and the result is always 64 characters.
			hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return hex.toString();
	}
}
