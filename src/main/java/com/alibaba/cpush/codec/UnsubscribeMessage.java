/*
 * Body, encrypted symmetrically, has the same layout as SubscribeMessage: appId as a four-byte
 * int, then topic as length-prefixed UTF-8 that may be null.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 3. Client to server: stop pushes for an app (or one of its topics); the server answers with the same. */
public final class UnsubscribeMessage extends EncryptableMessage {

	public int appId;

	public String topic;

	public UnsubscribeMessage() {
		super(3, EncryptType.symmetrical);
	}

	public UnsubscribeMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		appId = f.int32(appId);
		topic = f.text(topic);
	}
}
