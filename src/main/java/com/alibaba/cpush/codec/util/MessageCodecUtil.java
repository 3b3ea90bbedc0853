/*
 * Holds one static SecurityBox shared by all calls; setSecurityBox must run before any encrypt or
 * decrypt, which otherwise throws NullPointerException. Decryption first reads bodyLength bytes
 * from the buffer right after the parsed header, then hands them to the box.
 */
package com.alibaba.cpush.codec.util;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cchannel.security.encryption.SecurityBox;
import com.alibaba.cpush.codec.EncryptableMessage;
import com.alibaba.cpush.codec.MessageHeader;
import com.alibaba.cpush.codec.support.PacketBuffer;

/**
 * Frame headers and body encryption for the channel client. Bodies are encrypted with the keys of
 * the security box set here: asymmetric with RSA under the server's certificate, symmetric with
 * the seed key (or, in a session, the key kept under the session's id).
 */
public final class MessageCodecUtil {

	private static volatile SecurityBox securityBox;

	public static void setSecurityBox(SecurityBox box) {
		securityBox = box;
	}

	public static byte[] encryptAsymmetric(byte[] data) {
		return securityBox.encryptWithRSA(data);
	}

	public static byte[] encryptSymmetric(byte[] data) {
		return securityBox.encryptPayload(data);
	}

	/** The header of a frame whose body has the given length (0: no body). See MessageHeader. */
	public static byte[] encodeHeader(EncryptableMessage message, int bodyLength) {
		// Capacity 6 fits the type byte and a five-byte varint for any int length; type 13 with
		// 300 body bytes gives 0x8D 0xAC 0x02. The type is not masked, so codes must stay below
		// 32.
		PacketBuffer header = PacketBuffer.allocate(6).putByte(message.getMessageType() | (bodyLength > 0 ? 0x80 : 0));
		if (bodyLength > 0) {
			header.putVarint(bodyLength);
		}
		return header.toByteArray();
	}

	/** The body that follows the header in the buffer, decrypted with RSA; null if it can't be. */
	public static byte[] decryptAsymmetric(MessageHeader header, PacketBuffer buffer) throws InvalidDataPacket {
		return securityBox.decryptWithRSA(body(header, buffer));
	}

	/** The body that follows the header in the buffer, decrypted with AES; null if it can't be. */
	public static byte[] decryptSymmetric(MessageHeader header, PacketBuffer buffer, String sessionId)
			throws InvalidDataPacket {
		byte[] body = body(header, buffer);
		// A null sessionId selects the box's decryptPayload overload that takes no session.
		return sessionId == null ? securityBox.decryptPayload(body) : securityBox.decryptPayload(body, sessionId);
	}

	private static byte[] body(MessageHeader header, PacketBuffer buffer) throws InvalidDataPacket {
		// A bodyLength beyond the remaining bytes makes getBytes throw short_packet before any
		// decryption starts.
		return buffer.getBytes((int) Math.min(header.bodyLength, Integer.MAX_VALUE));
	}
}
