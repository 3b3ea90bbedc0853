/*
 * Body is encryptedKey as length-prefixed bytes with encryption type plain; a null key is written
 * as a single 0 byte and reads back as null, and an empty one is written as 0x01.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 4. Client to server: the client's seed key, already RSA-encrypted with the server's certificate. */
public final class KeyExchangeMessage extends EncryptableMessage {

	public byte[] encryptedKey;

	public KeyExchangeMessage() {
		super(4, EncryptType.plain);
	}

	public KeyExchangeMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		encryptedKey = f.bytes(encryptedKey);
	}
}
