/*
 * Body is sessionId as length-prefixed UTF-8, sent plain; null writes 0x00 and the empty string
 * writes 0x01, and they decode back as different values.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 1. A session the client resumes; sending one makes its id the client's session for symmetric decryption. */
public final class SessionMessage extends EncryptableMessage {

	public String sessionId;

	public SessionMessage() {
		super(1, EncryptType.plain);
	}

	public SessionMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		sessionId = f.text(sessionId);
	}
}
