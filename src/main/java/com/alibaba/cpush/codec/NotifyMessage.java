/*
 * Body, encrypted symmetrically, is appId as a four-byte int followed by title and content as
 * length-prefixed UTF-8 texts, each of which may be null.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

/** Type 9. Server to client: a notification to show for an app. */
public final class NotifyMessage extends EncryptableMessage {

	public int appId;

	public String title;

	public String content;

	public NotifyMessage() {
		super(9, EncryptType.symmetrical);
	}

	public NotifyMessage(MessageHeader header) {
		this();
	}

	@Override
	protected void fields(Fields f) throws InvalidDataPacket {
		appId = f.int32(appId);
		title = f.text(title);
		content = f.text(content);
	}
}
