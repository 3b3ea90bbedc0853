/*
 * Stand-in for the Taobao wireless security guard SDK, a native on-device component that can't be had
 * here. Only the members the project calls; see SecurityGuardManager.
 */
package com.taobao.wireless.security.sdk.umid;

/** The device's id token. */
public interface IUMIDComponent {

	String getSecurityToken();
}
