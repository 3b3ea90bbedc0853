/*
 * A type code and encryption type only: with no fields override, encodeBody returns null for it.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;

/** Type 14. Client to server: ends the session; the server closes the connection. It has no body. */
public final class LogoutMessage extends EncryptableMessage {

	public LogoutMessage() {
		super(14, EncryptType.plain);
	}

	public LogoutMessage(MessageHeader header) {
		this();
	}
}
