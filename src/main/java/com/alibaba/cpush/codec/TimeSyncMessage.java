/*
 * Body is two eight-byte big-endian longs, clientTime then serverTime, sent plain; the first field
 * has the same layout as HeartbeatMessage's only field.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 18. Server to client: the server's clock, with the client time it answers. */
public final class TimeSyncMessage extends EncryptableMessage {

	public long clientTime;

	public long serverTime;

	public TimeSyncMessage() {
		super(18, EncryptType.plain);
	}

	public TimeSyncMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		clientTime = f.int64(clientTime);
		serverTime = f.int64(serverTime);
	}
}
