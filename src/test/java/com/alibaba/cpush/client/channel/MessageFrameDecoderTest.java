/*
 * Checks that MessageFrameDecoder splits a byte stream into whole frames. The stream holds a
 * 203-byte DataMessage frame (a 3-byte header plus a 200-byte body) followed by a 1-byte
 * LogoutMessage frame. A partial read must yield null without consuming input. A buffer holding
 * both frames must yield each frame in turn, then null.
 */
package com.alibaba.cpush.client.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.cpush.codec.DataMessage;
import com.alibaba.cpush.codec.LogoutMessage;
import com.alibaba.cpush.codec.support.PacketBuffer;
import com.alibaba.cpush.codec.util.MessageCodecUtil;

import java.nio.ByteBuffer;

import org.junit.Test;

public class MessageFrameDecoderTest {

	@Test
	public void wholeFramesComeOutOfPartialAndJoinedReads() throws Exception {
		DataMessage data = new DataMessage();
		data.data = new byte[200];
		byte[] body = data.encodeBody();
		byte[] header = MessageCodecUtil.encodeHeader(data, body.length);
		byte[] first = PacketBuffer.allocate(0).put(header).put(body).toByteArray();
		byte[] second = MessageCodecUtil.encodeHeader(new LogoutMessage(), 0);
		byte[] stream = PacketBuffer.allocate(0).put(first).put(second).toByteArray();
		assertEquals(3, header.length);
		assertEquals(1, second.length);

		MessageFrameDecoder decoder = new MessageFrameDecoder();
		ByteBuffer read = ByteBuffer.allocate(512);
		// Cut 2 stops inside the 3-byte header, and cut 100 has the header but only 97 of the 200
		// body bytes. Position 0 after a null shows that the decoder leaves an incomplete frame
		// unread. That is why the full stream is written again from its first byte after clear().
		for (int cut : new int[] { 2, 100 }) {
			read.put(stream, 0, cut).flip();
			assertNull(decoder.nextPacket(read));
			assertEquals(0, read.position());
			read.clear();
		}
		read.put(stream).flip();
		assertArrayEquals(first, decoder.nextPacket(read));
		assertArrayEquals(second, decoder.nextPacket(read));
		assertNull(decoder.nextPacket(read));
	}
}
