/*
 * Body goes unencrypted: code as a four-byte big-endian int, then message as length-prefixed UTF-8
 * text, which may be null and reads back as null.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 15. Server to client: a request failed, with a code and a reason. */
public final class ErrorMessage extends EncryptableMessage {

	public int code;

	public String message;

	public ErrorMessage() {
		super(15, EncryptType.plain);
	}

	public ErrorMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		code = f.int32(code);
		message = f.text(message);
	}
}
