/*
 * Immutable host and port pair with public final fields and no validation.
 */
package com.alibaba.cchannel.net;

/**
 * Host and port of a push channel server.
 */
public final class ServerAddress {

	public final String host;

	public final int port;

	public ServerAddress(String host, int port) {
		this.host = host;
		this.port = port;
	}
}
