/*
 * Checks the codec layer directly, with no security box involved. encodeHeader is paired with
 * MessageHeader parsing for every message type. Single messages run round trips through encodeBody
 * and decodeBody, and malformed bodies must be refused with InvalidDataPacket.
 */
package com.alibaba.cpush.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cpush.codec.support.NetworkInfo;
import com.alibaba.cpush.codec.support.PacketBuffer;
import com.alibaba.cpush.codec.util.MessageCodecUtil;

import org.junit.Test;

public class MessageCodecTest {

	/** In type-code order, as SocketEventHandler builds them. */
	private static final Class<?>[] TYPES = { SessionMessage.class, PushMessage.class, UnsubscribeMessage.class,
			KeyExchangeMessage.class, LoginMessage.class, SubscribeMessage.class, HeartbeatMessage.class,
			AckMessage.class, NotifyMessage.class, ReportMessage.class, PushAckMessage.class, StateMessage.class,
			DataMessage.class, LogoutMessage.class, ErrorMessage.class, ConfigMessage.class, ResultMessage.class,
			TimeSyncMessage.class };

	@Test
	public void headerCarriesTypeBodyFlagAndLength() throws Exception {
		// Type code n is TYPES[n - 1]. Each class needs a public no-argument constructor and must
		// be an EncryptableMessage, or the reflective call or the cast fails. A zero body length
		// must give a one-byte header with hasBody false.
		for (int code = 1; code <= TYPES.length; code++) {
			EncryptableMessage message = (EncryptableMessage) TYPES[code - 1].getConstructor().newInstance();
			byte[] bare = MessageCodecUtil.encodeHeader(message, 0);
			MessageHeader header = new MessageHeader(new PacketBuffer(bare));
			assertEquals(1, bare.length);
			assertEquals(code, header.messageType);
			assertFalse(header.hasBody);
		}
		// A nonzero body length must come back unchanged in bodyLength, together with hasBody.
		MessageHeader header = new MessageHeader(new PacketBuffer(MessageCodecUtil.encodeHeader(new DataMessage(), 300)));
		assertTrue(header.hasBody);
		assertEquals(300, header.bodyLength);
	}

	@Test
	public void fieldsRoundTripWithNullsTextsAndEnums() throws Exception {
		NotifyMessage notify = new NotifyMessage();
		notify.appId = 9;
		notify.content = "新品上架";
		NotifyMessage back = new NotifyMessage();
		// Only appId and content are set, so title must decode to null rather than an empty
		// string, and the non-ASCII content must survive the byte form.
		back.decodeBody(notify.encodeBody());
		assertEquals(9, back.appId);
		assertNull(back.title);
		assertEquals("新品上架", back.content);

		ReportMessage report = new ReportMessage();
		report.networkType = NetworkInfo.NetworkType.G4;
		ReportMessage reportBack = new ReportMessage();
		// The enum field must round-trip while the unset networkSP stays null.
		reportBack.decodeBody(report.encodeBody());
		assertNull(reportBack.networkSP);
		assertEquals(NetworkInfo.NetworkType.G4, reportBack.networkType);
		// A LogoutMessage has no body at all, which matches the 1-byte frame it gives in
		// MessageFrameDecoderTest.
		assertNull(new LogoutMessage().encodeBody());
	}

	@Test
	public void shortBodiesAndUnknownValuesAreInvalid() throws Exception {
		// A fresh PushMessage still encodes a fixed 13 bytes, all zero, so default fields are
		// written rather than left out.
		byte[] body = new PushMessage().encodeBody();
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, body);
		// The two bodies, four zero bytes and then eight bytes containing a 9, must each be
		// refused by ReportMessage.decodeBody.
		for (byte[] bad : new byte[][] { { 0, 0, 0, 0 }, { 0, 0, 0, 9, 0, 0, 0, 0 } }) {
			try {
				new ReportMessage().decodeBody(bad);
				// AssertionError is an Error, so the catch below does not swallow it; reaching
				// this line means a bad body decoded.
				throw new AssertionError("decoded " + bad.length + " bytes");
			} catch (InvalidDataPacket expected) {
			}
		}
	}
}
