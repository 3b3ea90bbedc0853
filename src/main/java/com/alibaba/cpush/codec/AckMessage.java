/*
 * Carries one acknowledgement: the body is the acked type as a four-byte big-endian int, sent
 * unencrypted.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 8. Acknowledges a message of the given type. */
public final class AckMessage extends EncryptableMessage {

	public int ackedType;

	public AckMessage() {
		super(8, EncryptType.plain);
	}

	/**
	 * The header goes unused; ackedType stays 0 until decodeBody reads it.
	 */
	public AckMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		ackedType = f.int32(ackedType);
	}
}
