/*
 * Implements the client end of the channel's security box on top of components fetched from
 * SecurityGuardManager; after construction every call delegates to one of them. A 16-byte seed key
 * is generated here and saved as the "seed_key" secret. It is sent to the server RSA-encrypted
 * under the public key that setPublicKey installs, and payload encryption and signing then refer
 * to that secret by alias. SID, app id and prefixed custom state live in the dynamic store, and
 * the AppKey is read from the static store by index. Server-only operations throw
 * UnsupportedOperationException.
 */
package com.alibaba.cchannel.core.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.cchannel.Platform;
import com.alibaba.cchannel.security.encryption.CryptoUtil;
import com.alibaba.cchannel.security.encryption.SecurityBox;
import com.alibaba.cchannel.utils.TypeUtils;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.SecurityGuardParamContext;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;
import com.taobao.wireless.security.sdk.securesignature.ISecureSignatureComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;
import com.taobao.wireless.security.sdk.statickeyencrypt.IStaticKeyEncryptComponent;
import com.taobao.wireless.security.sdk.umid.IUMIDComponent;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 客户端使用的证书管理工具。
 */
public class ClientSideSecurityBoxForSecurityguard implements SecurityBox {

	/**
	 * Prefix added to every custom-state key, so a custom key "sid" is stored as "custom_sid" and
	 * cannot overwrite the fixed "sid" or "app_id" entries.
	 */
	public static final String CUSTOM_KEY_PREFIX = "custom_";

	/** AppKey 在静态存储中的索引 */
	private int appKeyIndex;

	/**
	 * Decides how getEncryptedSeedKey reuses an existing seed key; its code is also written to the
	 * "connection_info" preferences.
	 */
	private Platform platform;

	/** 动态存储策略组件 */
	private final IDynamicDataStoreComponent dynamicDataStore;

	/** 静态存储策略组件 */
	private final IStaticDataStoreComponent staticDataStore;

	/** 密钥加解密处理组件 */
	private final IStaticKeyEncryptComponent keyEncryptor;

	/** 签名组件 */
	private final ISecureSignatureComponent signatureComponent;

	/** 获取设备ID的组件 */
	private final IUMIDComponent umidComponent;

	/** 本地随机生成的用于传输加密的会话密钥。 */
	private byte[] seedKey;

	/** 服务器端的公钥（用于加密本地产生的会话密钥） */
	private PublicKey publicKey;

	/**
	 * The platform code and AppKey index go into "connection_info" before the security manager is
	 * checked, so they are saved even when the constructor then throws.
	 */
	public ClientSideSecurityBoxForSecurityguard(Context context, Platform platform, int appKeyIndex) {

		this.platform = platform;
		this.appKeyIndex = appKeyIndex;

		/*
		 * 将平台代码和 AppKey 索引写入 connection_info。
		 */

		SharedPreferences preferences = context.getSharedPreferences("connection_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("PLATFORM_CACHE_KEY", this.platform.code());
		editor.putInt("APPKEY_INDEX", this.appKeyIndex);
		// commit() writes synchronously, so the values are on disk before the components are
		// fetched.
		editor.commit();

		// 静态安全组件
		SecurityGuardManager securityMgr = SecurityGuardManager.getInstance(context);
		// A null manager ends construction here, so no instance ever exists with unset component
		// fields.
		if (null == securityMgr) {
			throw new RuntimeException("SecurityGuardManager init failed!");
		}

		// The five components are fetched once and reused for the lifetime of the instance.
		this.dynamicDataStore = securityMgr.getDynamicDataStoreComp();
		this.staticDataStore = securityMgr.getStaticDataStoreComp();
		this.keyEncryptor = securityMgr.getStaticKeyEncryptComp();
		this.signatureComponent = securityMgr.getSecureSignatureComp();
		this.umidComponent = securityMgr.getUMIDComp();
	}

	/**
	 * Keys are sorted and each key is followed directly by its value, with no separator, so the
	 * result does not depend on map order. Example: {b="2", a="1"} gives "a1b2". A null value
	 * appends the text "null".
	 */
	private static String buildSignatureInput(Map<String, String> packet) {
		StringBuilder input = new StringBuilder();
		List<String> keys = new ArrayList<String>(packet.keySet());
		Collections.sort(keys);
		for (String key : keys) {
			input.append(key).append(packet.get(key));
		}
		return input.toString();
	}

	/**
	 * Builds a 16-byte key in which every byte is masked to 0..127, leaving 7 random bits per byte
	 * (112 bits in all). Example: 0xC5 becomes 0x45.
	 */
	public static byte[] generateSeedKey() {
		Random random = new SecureRandom();
		byte[] transKey = new byte[16];
		random.nextBytes(transKey);

		for (int i = 0; i < transKey.length; i++) {
			transKey[i] &= 0x7F;
		}
		return transKey;
	}

	@Override
	public byte[] decryptPayload(byte[] encrypted) {
		// Uses the secret stored under "seed_key", so getEncryptedSeedKey or another save of that
		// alias must run first.
		return keyEncryptor.decrypt(16, "seed_key", encrypted);
	}

	@Override
	public byte[] decryptPayload(byte[] encrypted, String aliasName) {
		// The client supports only the one-argument, seed-key form above, so this overload always
		// throws.
		throw new UnsupportedOperationException("method unsupported at client side.");
	}

	@Override
	public byte[] decryptWithRSA(byte[] encrypted) {
		// The client holds only the server's public key and no private key, so RSA decryption
		// always throws.
		throw new UnsupportedOperationException("method unsupported at client side.");
	}

	@Override
	public byte[] encryptPayload(byte[] decrypted) {
		// Uses the same mode value and "seed_key" alias as decryptPayload, so it has the same
		// ordering requirement: the seed key must already be saved.
		return keyEncryptor.encrypt(16, "seed_key", decrypted);
	}

	@Override
	public byte[] encryptWithRSA(byte[] decrypted) {
		byte[] encrypted = null;
		try {
			// Needs setPublicKey to have run so publicKey is set. Returns null if encryption
			// throws.
			encrypted = CryptoUtil.encryptWithPublicKey(decrypted, publicKey);
		} catch (Exception e) {
		}
		return encrypted;
	}

	@Override
	public String generateSign(Map<String, String> packet, String sessionKeyName) {
		// INPUT carries the flattened parameters and SEEDKEY names the stored secret; both go to
		// the signature component together with the AppKey. Example: {sid="7", app="3"} with a
		// null name gives INPUT "app3sid7" and SEEDKEY "seed_key".
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("INPUT", buildSignatureInput(packet));
		// A null session key name falls back to the default "seed_key" secret.
		paramMap.put("SEEDKEY",
				(sessionKeyName == null) ? "seed_key" : sessionKeyName);

		SecurityGuardParamContext paramCtx = new SecurityGuardParamContext();
		paramCtx.appKey = this.getAppKey();
		paramCtx.paramMap = paramMap;
		paramCtx.requestType = 0;

		return signatureComponent.signRequest(paramCtx);
	}

	@Override
	public String generateTempSeedKey(String tempSeedKeyAlias) {
		// Unlike getEncryptedSeedKey, the new key is saved under the caller's alias and leaves the
		// seedKey field alone; the raw key is returned Base64-encoded, not encrypted.
		byte[] seedKey = generateSeedKey();
		keyEncryptor.saveSecret(tempSeedKeyAlias, seedKey);
		return CryptoUtil.encode(seedKey);
	}

	@Override
	public int getAppID() {
		return dynamicDataStore.getInt("app_id");
	}

	@Override
	public String getAppKey() {
		// Looks the AppKey up on every call, using the index given to the constructor.
		return staticDataStore.getAppKeyByIndex(appKeyIndex);
	}

	@Override
	public String getDeviceID(boolean isEncode) {
		// A null token is returned as is. UTF-8 is always available on Java, so the encoding
		// branch does not fail in practice.
		String deviceId = umidComponent.getSecurityToken();
		if (deviceId != null && isEncode) {
			try {
				deviceId = URLEncoder.encode(deviceId, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
		}

		return deviceId;
	}

	@Override
	public byte[] getEncryptedSeedKey(boolean isRandomKey) {
		byte[] encrypted = null;
		try {
			// For CCP the in-memory key is reused unless a new one is asked for or none exists
			// yet. Example: a first call with false generates and saves a key, a second call with
			// false re-encrypts that same key, and a call with true replaces both the field and
			// the saved secret.
			if (platform == Platform.CCP) {
				if (isRandomKey || (null == seedKey)) {
					seedKey = generateSeedKey();
					keyEncryptor.saveSecret("seed_key", seedKey);
				}
			} else {
				// Here isRandomKey is ignored; a new key is made only when the field is empty or
				// the stored secret is gone, which keeps memory and store in step.
				if ((null == seedKey) || !keyEncryptor.isSecretExist("seed_key")) {
					seedKey = generateSeedKey();
					keyEncryptor.saveSecret("seed_key", seedKey);
				}
			}
			// Every path encrypts the current seedKey with the server's RSA key. Any exception
			// from generating, saving or encrypting is swallowed, and the method then returns
			// null.
			encrypted = CryptoUtil.encryptWithPublicKey(seedKey, publicKey);
		} catch (Exception e) {
		}
		return encrypted;
	}

	@Override
	public String getSID() {
		return dynamicDataStore.getString("sid");
	}

	@Override
	public <T> T readCustomState(String key, Class<T> typeClazz) {

		// An unsupported type gives null rather than an exception. storeCustomState throws
		// instead.
		if (!TypeUtils.isSupported(typeClazz)) {
			return null;
		}

		// Dispatch is by exact class name, so only the five boxed types match. For example,
		// int.class has the name "int" and already fails isSupported, so it yields null.
		String type = typeClazz.getName();

		if (TypeUtils.isString(type)) {
			return typeClazz.cast(dynamicDataStore.getString(CUSTOM_KEY_PREFIX + key));

		} else if (TypeUtils.isBoolean(type)) {
			// The primitive result is boxed so that cast, which accepts only objects of typeClazz,
			// returns it unchanged.
			return typeClazz.cast(Boolean.valueOf(dynamicDataStore.getBoolean(CUSTOM_KEY_PREFIX + key)));

		} else if (TypeUtils.isInteger(type)) {
			return typeClazz.cast(Integer.valueOf(dynamicDataStore.getInt(CUSTOM_KEY_PREFIX + key)));

		} else if (TypeUtils.isLong(type)) {
			return typeClazz.cast(Long.valueOf(dynamicDataStore.getLong(CUSTOM_KEY_PREFIX + key)));

		} else if (TypeUtils.isFloat(type)) {
			return typeClazz.cast(Float.valueOf(dynamicDataStore.getFloat(CUSTOM_KEY_PREFIX + key)));
		}

		return null;
	}

	@Override
	public void setPublicKey(String serverCertificate) {

		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			// Parses the certificate text with the platform default charset. The encoded key is
			// also saved under "public_key". Any parse failure is rethrown unchecked.
			InputStream is = new ByteArrayInputStream(serverCertificate.getBytes());
			X509Certificate cert = (X509Certificate) certificateFactory.generateCertificate(is);
			// The key is kept in the field for encryptWithRSA and getEncryptedSeedKey. A failed
			// parse throws before this assignment, so any earlier key stays in place.
			this.publicKey = cert.getPublicKey();
			byte[] publicKeyBytes = publicKey.getEncoded();
			keyEncryptor.saveSecret("public_key", publicKeyBytes);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void storeAppID(int appID) {
		/* 存储的状态 */
		dynamicDataStore.putInt("app_id", appID);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void storeCustomState(String key, Object object) {

		// Null values are ignored, so an existing entry cannot be cleared this way.
		if (object == null) {
			return;
		}

		// getClass gives the runtime class, so a value declared as Object still dispatches on what
		// it really is. For example, an Integer 5 goes to putInt under "custom_" + key.
		Class<?> typeClazz = object.getClass();
		String type = typeClazz.getName();

		if (!TypeUtils.isSupported(typeClazz)) {
			throw new IllegalArgumentException("'" + type + "' is not support.");
		}

		if (TypeUtils.isString(type)) {
			dynamicDataStore.putString(CUSTOM_KEY_PREFIX + key, (String) object);

		} else if (TypeUtils.isBoolean(type)) {
			// These unboxing casts cannot fail, because each branch has already matched the exact
			// class name.
			dynamicDataStore.putBoolean(CUSTOM_KEY_PREFIX + key, (Boolean) object);

		} else if (TypeUtils.isInteger(type)) {
			dynamicDataStore.putInt(CUSTOM_KEY_PREFIX + key, (Integer) object);

		} else if (TypeUtils.isLong(type)) {
			dynamicDataStore.putLong(CUSTOM_KEY_PREFIX + key, (Long) object);

		} else if (TypeUtils.isFloat(type)) {
			dynamicDataStore.putFloat(CUSTOM_KEY_PREFIX + key, (Float) object);

		} else {
			// Reached only if TypeUtils treats a type as supported that none of the branches above
			// handles.
			throw new IllegalArgumentException("'" + type + "' is not support.");
		}
	}

	@Override
	public void storeSID(String sid) {
		dynamicDataStore.putString("sid", sid);
	}

}
