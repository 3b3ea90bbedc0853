/*
 * Body, encrypted symmetrically, is appId as a four-byte int then topic as length-prefixed UTF-8;
 * a null topic is one 0 byte and decodes back to null.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 6. Client to server: receive pushes for an app (or one of its topics); the server answers with the same. */
public final class SubscribeMessage extends EncryptableMessage {

	public int appId;

	public String topic;

	public SubscribeMessage() {
		super(6, EncryptType.symmetrical);
	}

	public SubscribeMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		appId = f.int32(appId);
		topic = f.text(topic);
	}
}
