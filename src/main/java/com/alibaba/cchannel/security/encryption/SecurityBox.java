/*
 * The interface the channel uses for all key and identity work;
 * ClientSideSecurityBoxForSecurityguard is the client implementation, where the two-argument
 * decryptPayload and decryptWithRSA throw. There, setPublicKey must run before the RSA methods and
 * getEncryptedSeedKey, and the seed key must be saved before payload encryption.
 */
package com.alibaba.cchannel.security.encryption;

import java.util.Map;

/**
 * The keys and identity of one end of the channel: the seed (session) key and payload encryption,
 * RSA with the server's certificate, request signing, and the device id, app key, SID, app id and
 * custom state it keeps.
 */
public interface SecurityBox {

	/** Decrypts a payload with the seed key. */
	byte[] decryptPayload(byte[] encrypted);

	/** Decrypts a payload with the key held under the given alias or given as text. */
	byte[] decryptPayload(byte[] encrypted, String aliasName);

	byte[] decryptWithRSA(byte[] encrypted);

	byte[] encryptPayload(byte[] data);

	byte[] encryptWithRSA(byte[] data);

	/** Signs the parameters, in the order of their sorted keys, with the session's key. */
	String generateSign(Map<String, String> params, String sessionKeyName);

	/** Makes a fresh seed key, keeps it under the alias and returns it as text. */
	String generateTempSeedKey(String alias);

	int getAppID();

	String getAppKey();

	String getDeviceID(boolean isEncode);

	/** The seed key encrypted for the server; a new one when asked for. */
	byte[] getEncryptedSeedKey(boolean regenerate);

	String getSID();

	<T> T readCustomState(String key, Class<T> type);

	/** Takes the server's X.509 certificate, as text. */
	void setPublicKey(String certificate);

	void storeAppID(int appID);

	/**
	 * In the client box a null value is ignored and an unsupported type throws
	 * IllegalArgumentException, whereas readCustomState returns null for an unsupported type.
	 */
	void storeCustomState(String key, Object value);

	void storeSID(String sid);
}
