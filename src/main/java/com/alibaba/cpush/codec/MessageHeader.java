/*
 * Parses a frame header in its constructor, consuming one byte from the PacketBuffer and, only
 * when the body flag is set, a varint length.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cpush.codec.support.PacketBuffer;

/**
 * A frame's header. Its first byte holds the message type in the low five bits and, in the top bit,
 * whether a body follows; then, only with a body, the body's length (after encryption) as a varint.
 * A body-less frame is this one byte. See MessageCodecUtil.encodeHeader for the writing side.
 */
public final class MessageHeader {

	public final int messageType;

	public final boolean hasBody;

	public final long bodyLength;

	public MessageHeader(PacketBuffer buffer) throws InvalidDataPacket {
		int first = buffer.getByte();
		// Bits 5 and 6 are ignored; for example 0x8D gives type 13 with a body, and 0x07 gives
		// type 7 with none.
		messageType = first & 0x1F;
		hasBody = (first & 0x80) != 0;
		bodyLength = hasBody ? buffer.getVarint() : 0;
	}
}
