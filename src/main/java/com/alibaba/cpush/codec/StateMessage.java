/*
 * Body, encrypted symmetrically, is exactly eight bytes: appId then state, each a four-byte
 * big-endian int; state values are not checked here.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 12. Client to server: an app's state code (such as foreground or background). */
public final class StateMessage extends EncryptableMessage {

	public int appId;

	public int state;

	public StateMessage() {
		super(12, EncryptType.symmetrical);
	}

	public StateMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		appId = f.int32(appId);
		state = f.int32(state);
	}
}
