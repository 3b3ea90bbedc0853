/*
 * Gives each concrete message a fixed type code and encryption type through its constructor; both
 * fields are final, so an instance always keeps the pair its class passed to super.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;

/**
 * A message as it goes on the wire: its type code (1-18, in the frame header) and how its body
 * is encrypted. Each message class fixes both.
 */
public abstract class EncryptableMessage extends BaseMessage {

	private final int messageType;

	private final EncryptType encryptType;

	protected EncryptableMessage(int messageType, EncryptType encryptType) {
		this.messageType = messageType;
		this.encryptType = encryptType;
	}

	public int getMessageType() {
		return messageType;
	}

	@Override
	public EncryptType getEncryptType() {
		return encryptType;
	}
}
