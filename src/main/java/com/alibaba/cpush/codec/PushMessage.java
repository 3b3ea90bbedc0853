/*
 * Body, encrypted symmetrically, is messageId as an eight-byte long, appId as a four-byte int, and
 * payload as length-prefixed bytes, where a null payload takes one 0 byte.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 2. Server to client: a message pushed to an app; the client answers with a PushAckMessage. */
public final class PushMessage extends EncryptableMessage {

	public long messageId;

	public int appId;

	public byte[] payload;

	public PushMessage() {
		super(2, EncryptType.symmetrical);
	}

	public PushMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		messageId = f.int64(messageId);
		appId = f.int32(appId);
		payload = f.bytes(payload);
	}
}
