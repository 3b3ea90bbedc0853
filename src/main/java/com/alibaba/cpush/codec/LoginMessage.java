/*
 * Body holds four length-prefixed UTF-8 texts in the order appKey, deviceId, sid, sign, and this
 * is the only message here marked asymmetrical; a null sid is written as a lone 0 byte and decodes
 * back to null.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 5. Client to server: app key, device id, the SID held from before (may be null) and the request's sign. */
public final class LoginMessage extends EncryptableMessage {

	public String appKey;

	public String deviceId;

	public String sid;

	public String sign;

	public LoginMessage() {
		super(5, EncryptType.asymmetrical);
	}

	public LoginMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		appKey = f.text(appKey);
		deviceId = f.text(deviceId);
		sid = f.text(sid);
		sign = f.text(sign);
	}
}
