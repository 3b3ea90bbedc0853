/*
 * Body is only clientTime, an eight-byte big-endian long, sent without encryption; the header
 * constructor ignores its argument and leaves clientTime at 0 until decodeBody.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 7. Client to server: keeps the connection; the server answers with a TimeSyncMessage. */
public final class HeartbeatMessage extends EncryptableMessage {

	public long clientTime;

	public HeartbeatMessage() {
		super(7, EncryptType.plain);
	}

	public HeartbeatMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		clientTime = f.int64(clientTime);
	}
}
