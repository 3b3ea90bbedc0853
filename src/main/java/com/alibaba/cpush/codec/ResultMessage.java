/*
 * Body, encrypted symmetrically, is requestType and code as four-byte big-endian ints, then
 * message as length-prefixed UTF-8 text that may be null.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 17. The outcome of a request of the given type: a code and a message. */
public final class ResultMessage extends EncryptableMessage {

	public int requestType;

	public int code;

	public String message;

	public ResultMessage() {
		super(17, EncryptType.symmetrical);
	}

	public ResultMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		requestType = f.int32(requestType);
		code = f.int32(code);
		message = f.text(message);
	}
}
