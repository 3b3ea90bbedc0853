/*
 * Body is messageId alone, an eight-byte big-endian long, encrypted symmetrically; unlike most
 * other app messages it carries no appId.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 11. Acknowledges the push (or data) message with the given id. */
public final class PushAckMessage extends EncryptableMessage {

	public long messageId;

	public PushAckMessage() {
		super(11, EncryptType.symmetrical);
	}

	public PushAckMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		messageId = f.int64(messageId);
	}
}
