/*
 * Body, encrypted symmetrically, is sid as length-prefixed UTF-8 text followed by appId as a
 * four-byte int; a null sid reads back as null.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 16. Server to client, after a login: the SID and app id the server assigned. */
public final class ConfigMessage extends EncryptableMessage {

	public String sid;

	public int appId;

	public ConfigMessage() {
		super(16, EncryptType.symmetrical);
	}

	public ConfigMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		sid = f.text(sid);
		appId = f.int32(appId);
	}
}
