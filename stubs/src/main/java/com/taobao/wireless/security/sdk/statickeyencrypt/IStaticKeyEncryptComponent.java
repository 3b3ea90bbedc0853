/*
 * Stand-in for the Taobao wireless security guard SDK, a native on-device component that can't be had
 * here. Only the members the project calls; see SecurityGuardManager.
 */
package com.taobao.wireless.security.sdk.statickeyencrypt;

/** A vault of secrets by alias, and encryption under them. */
public interface IStaticKeyEncryptComponent {

	byte[] encrypt(int mode, String alias, byte[] data);

	byte[] decrypt(int mode, String alias, byte[] data);

	boolean saveSecret(String alias, byte[] secret);

	boolean isSecretExist(String alias);
}
