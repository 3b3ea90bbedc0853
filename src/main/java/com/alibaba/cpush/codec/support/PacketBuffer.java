/*
 * Wraps one ByteBuffer whose position serves both directions: puts append at it, gets consume from
 * it, and the private room and need checks guard each side. room may swap in a larger buffer, so
 * writes made after growth no longer reach a ByteBuffer handed to the constructor.
 */
package com.alibaba.cpush.codec.support;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Reads and writes the channel's wire values over a ByteBuffer, moving its position: big-endian
 * ints and longs, and unsigned varints (7 bits a byte, low bits first). Writing grows the buffer as
 * needed; reading past the end throws InvalidDataPacket.
 */
public final class PacketBuffer {

	private ByteBuffer buffer;

	public PacketBuffer(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	public PacketBuffer(byte[] bytes) {
		this(ByteBuffer.wrap(bytes));
	}

	public static PacketBuffer allocate(int capacity) {
		return new PacketBuffer(ByteBuffer.allocate(capacity));
	}

	/** The bytes written so far. */
	public byte[] toByteArray() {
		// array() needs a heap buffer; allocate and wrap give one starting at index 0, so copying
		// up to position yields exactly what was written.
		return Arrays.copyOf(buffer.array(), buffer.position());
	}

	public PacketBuffer put(byte[] bytes) {
		room(bytes.length).put(bytes);
		return this;
	}

	public PacketBuffer putByte(int value) {
		room(1).put((byte) value);
		return this;
	}

	public PacketBuffer putInt(int value) {
		room(4).putInt(value);
		return this;
	}

	public PacketBuffer putLong(long value) {
		room(8).putLong(value);
		return this;
	}

	public PacketBuffer putVarint(long value) {
		// Any bit above the low seven means another byte follows: 300 becomes 0xAC 0x02, and a
		// negative value takes ten bytes because of the unsigned shift.
		while ((value & ~0x7FL) != 0) {
			putByte((int) (value & 0x7F) | 0x80);
			value >>>= 7;
		}
		return putByte((int) value);
	}

	public int getByte() throws InvalidDataPacket {
		return need(1).get() & 0xFF;
	}

	public int getInt() throws InvalidDataPacket {
		return need(4).getInt();
	}

	public long getLong() throws InvalidDataPacket {
		return need(8).getLong();
	}

	/** A varint of at most five bytes (lengths up to 2^35). */
	public long getVarint() throws InvalidDataPacket {
		long value = 0;
		// A fifth byte with its high bit set fails with bad_varint, so values at or above 2^35,
		// which putVarint can write, cannot be read back.
		for (int shift = 0; shift < 35; shift += 7) {
			int b = getByte();
			value |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
		throw new InvalidDataPacket("bad_varint");
	}

	public byte[] getBytes(int length) throws InvalidDataPacket {
		ByteBuffer source = need(length);
		byte[] bytes = new byte[length];
		source.get(bytes);
		return bytes;
	}

	private ByteBuffer need(int length) throws InvalidDataPacket {
		// Checking before any read leaves the position unchanged on failure.
		if (length < 0 || buffer.remaining() < length) {
			throw new InvalidDataPacket("short_packet");
		}
		return buffer;
	}

	private ByteBuffer room(int length) {
		if (buffer.remaining() < length) {
			// Grows to twice the capacity or to an exact fit, whichever is larger (capacity 64 at
			// position 62 becomes 128 for putLong); flip then put copies the written bytes and
			// keeps the position.
			ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + length));
			buffer.flip();
			buffer = bigger.put(buffer);
		}
		return buffer;
	}
}
