/*
 * Body, encrypted symmetrically, is appId as a four-byte int then data as length-prefixed bytes,
 * where null data is written as a single 0 byte.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 13. App data, either way. */
public final class DataMessage extends EncryptableMessage {

	public int appId;

	public byte[] data;

	public DataMessage() {
		super(13, EncryptType.symmetrical);
	}

	public DataMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		appId = f.int32(appId);
		data = f.bytes(data);
	}
}
