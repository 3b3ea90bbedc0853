/*
 * Constant order is the wire value, through ordinal in BaseMessage.Fields.choice; adding constants
 * at the end keeps existing values.
 */
package com.alibaba.cpush.codec.support;

/** The carrier and kind of network a device is on, as the client reports them. */
public final class NetworkInfo {

	public enum NetworkSP {
		UNKNOWN, CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM
	}

	public enum NetworkType {
		UNKNOWN, WIFI, G2, G3, G4
	}
}
