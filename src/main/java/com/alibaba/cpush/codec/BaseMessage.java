/*
 * Encodes and decodes message bodies through a single field list per message. encodeBody runs
 * fields with a writing Fields over a growing PacketBuffer and returns the bytes. decodeBody runs
 * the same method with a reading Fields, so each assignment takes the value read. Because one
 * method serves both directions, the order of calls in a subclass's fields is its wire layout, and
 * reordering them breaks agreement with the other side.
 */
package com.alibaba.cpush.codec;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cpush.codec.support.PacketBuffer;

import java.nio.charset.Charset;

/**
 * A channel message's body. Each message lists its fields once, in {@link #fields}, and that one
 * list both writes and reads them, in order: ints and longs big-endian, texts (UTF-8) and byte
 * arrays as a varint of length + 1 (0 for null) then the bytes, enums as their ordinal (-1 null).
 */
public abstract class BaseMessage {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public abstract EncryptType getEncryptType();

	/** The message's fields, written or read by {@code f}; a message without fields has no body. */
	protected void fields(Fields f) throws InvalidDataPacket {
	}

	/** The plain body, or null when there is none. */
	public byte[] encodeBody() {
		PacketBuffer buffer = PacketBuffer.allocate(64);
		try {
			// In writing mode no Fields method throws, since any ordinal passes choice's range
			// check; the wrap only satisfies the checked signature.
			fields(new Fields(buffer, true));
		} catch (InvalidDataPacket e) {
			throw new IllegalStateException(e);
		}
		byte[] body = buffer.toByteArray();
		// Empty output maps to null, so a message with no fields, such as LogoutMessage, reports
		// no body.
		return body.length == 0 ? null : body;
	}

	/** Reads the fields from a decrypted body; null (a body that could not be decrypted) is invalid. */
	public void decodeBody(byte[] body) throws InvalidDataPacket {
		if (body == null) {
			throw new InvalidDataPacket("untrust_message");
		}
		decodeBody(new PacketBuffer(body));
	}

	public void decodeBody(PacketBuffer buffer) throws InvalidDataPacket {
		fields(new Fields(buffer, false));
	}

	/** Writes each value given, or reads and returns the next one. */
	protected static final class Fields {

		private final PacketBuffer buffer;

		private final boolean writing;

		Fields(PacketBuffer buffer, boolean writing) {
			this.buffer = buffer;
			this.writing = writing;
		}

		/**
		 * Returning the value given lets subclasses write x = f.int32(x): writing leaves the field
		 * as it was, reading replaces it.
		 */
		public int int32(int value) throws InvalidDataPacket {
			if (writing) {
				buffer.putInt(value);
				return value;
			}
			return buffer.getInt();
		}

		public long int64(long value) throws InvalidDataPacket {
			if (writing) {
				buffer.putLong(value);
				return value;
			}
			return buffer.getLong();
		}

		public byte[] bytes(byte[] value) throws InvalidDataPacket {
			if (writing) {
				// Example: an empty array writes 0x01, and {1, 2} writes 0x03 then the two bytes.
				buffer.putVarint(value == null ? 0 : value.length + 1L);
				if (value != null) {
					buffer.put(value);
				}
				return value;
			}
			long length = buffer.getVarint();
			// The length is capped before the cast, and getBytes checks what remains before
			// allocating, so a length beyond the body fails with short_packet.
			return length == 0 ? null : buffer.getBytes((int) Math.min(length - 1, Integer.MAX_VALUE));
		}

		public String text(String value) throws InvalidDataPacket {
			byte[] bytes = bytes(value == null ? null : value.getBytes(UTF8));
			return bytes == null ? null : new String(bytes, UTF8);
		}

		public <E extends Enum<E>> E choice(E value, Class<E> type) throws InvalidDataPacket {
			E[] all = type.getEnumConstants();
			// With five constants, 0-4 read back, -1 gives null and 5 fails with bad_value;
			// reordering constants changes what is on the wire.
			int index = int32(value == null ? -1 : value.ordinal());
			if (index < -1 || index >= all.length) {
				throw new InvalidDataPacket("bad_value");
			}
			return index < 0 ? null : all[index];
		}
	}
}
