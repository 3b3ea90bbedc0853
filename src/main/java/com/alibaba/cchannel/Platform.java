/*
 * Lists the platforms a security box can serve, each with an integer code that is persisted.
 */
package com.alibaba.cchannel;

/**
 * The platform a security box serves; its code is kept in the "connection_info" preferences.
 */
public enum Platform {

	CCP(1);

	private final int code;

	Platform(int code) {
		this.code = code;
	}

	public int code() {
		return code;
	}
}
