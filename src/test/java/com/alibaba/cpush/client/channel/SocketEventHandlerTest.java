/*
 * Feeds raw frames and connection failures straight into SocketEventHandler and reads what reaches
 * the RecordingListener behind its CloudChannelClient. Before each test, a fresh
 * DefaultSecurityBox built from TestKeys is installed in MessageCodecUtil, so frames are encrypted
 * and decrypted with it. The first argument of each handler call is passed as null, which these
 * paths accept.
 */
package com.alibaba.cpush.client.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cchannel.security.encryption.SecurityContext;
import com.alibaba.cchannel.security.encryption.TestKeys;
import com.alibaba.cchannel.security.encryption.box.DefaultSecurityBox;
import com.alibaba.cpush.codec.DataMessage;
import com.alibaba.cpush.codec.ErrorMessage;
import com.alibaba.cpush.codec.support.PacketBuffer;
import com.alibaba.cpush.codec.util.MessageCodecUtil;

import java.net.SocketException;

import org.junit.Before;
import org.junit.Test;

public class SocketEventHandlerTest {

	private final RecordingListener listener = new RecordingListener();

	private final SocketEventHandler handler = new SocketEventHandler(new CloudChannelClient(listener));

	@Before
	public void useDefaultBox() throws Exception {
		SecurityContext.getInstance().getProvider().init(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);
		DefaultSecurityBox box = new DefaultSecurityBox();
		// Called for its effect on the box before any test encrypts with it; the returned key is
		// discarded.
		box.getEncryptedSeedKey(false);
		MessageCodecUtil.setSecurityBox(box);
	}

	@Test
	public void framesAreDecryptedDecodedAndHandedOn() throws Exception {
		DataMessage data = new DataMessage();
		data.appId = 3;
		data.data = new byte[] { 1, 2 };
		// Only the DataMessage body is encrypted here, while the ErrorMessage below goes in plain,
		// and both must decode back to their field values.
		byte[] body = MessageCodecUtil.encryptSymmetric(data.encodeBody());
		handler.packetReceived(null, PacketBuffer.allocate(0)
				.put(MessageCodecUtil.encodeHeader(data, body.length)).put(body).toByteArray());
		DataMessage received = listener.next(DataMessage.class);
		assertEquals(3, received.appId);
		assertArrayEquals(new byte[] { 1, 2 }, received.data);

		ErrorMessage error = new ErrorMessage();
		error.code = 401;
		byte[] plain = error.encodeBody();
		handler.packetReceived(null, PacketBuffer.allocate(0)
				.put(MessageCodecUtil.encodeHeader(error, plain.length)).put(plain).toByteArray());
		assertEquals(401, listener.next(ErrorMessage.class).code);
	}

	@Test
	public void aResetConnectionIsAnError() throws Exception {
		SocketException reset = new SocketException("Connection reset");
		// The same exception object must reach onError, not a wrapped copy.
		handler.connectionBroken(null, reset);
		assertEquals(reset, listener.next(Exception.class));
	}

	@Test
	public void badFramesAreErrors() throws Exception {
		// A one-byte frame whose type code matches no message type fails with exactly this
		// message.
		handler.packetReceived(null, new byte[] { 0x1F });
		assertEquals("unknown_messageType", listener.next(InvalidDataPacket.class).getMessage());
		// The frames below are built with 0x80|13 and 0x80|18, and 13 and 18 name DataMessage and
		// TimeSyncMessage in MessageCodecTest's TYPES order. Neither frame's bytes decode to a
		// valid message, so each must surface as InvalidDataPacket through onError rather than
		// reach onMessage.
		byte[] forged = new byte[34];
		forged[0] = (byte) (0x80 | 13);
		forged[1] = 32;
		handler.packetReceived(null, forged);
		listener.next(InvalidDataPacket.class);
		handler.packetReceived(null, new byte[] { (byte) (0x80 | 18), 4, 0, 0, 0, 1 });
		listener.next(InvalidDataPacket.class);
	}
}
