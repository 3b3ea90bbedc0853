/*
 * Runs CloudChannelClient over a real socket against a local PushServer that uses the test keys.
 * The tests cover login, heartbeat, subscription, delivery and acknowledgment of a push, session
 * resumption, logout and a refused connection. RecordingListener collects the client's events, and
 * the test waits on it with next or expect; server is closed after each test.
 */
package com.alibaba.cpush.client.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.cchannel.net.ServerAddress;
import com.alibaba.cchannel.security.encryption.TestKeys;
import com.alibaba.cpush.codec.HeartbeatMessage;
import com.alibaba.cpush.codec.LogoutMessage;
import com.alibaba.cpush.codec.PushAckMessage;
import com.alibaba.cpush.codec.PushMessage;
import com.alibaba.cpush.codec.SessionMessage;
import com.alibaba.cpush.codec.SubscribeMessage;
import com.alibaba.cpush.codec.TimeSyncMessage;

import java.net.ConnectException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;

import standin.push.PushServer;

public class CloudChannelClientTest {

	/**
	 * Receives every event the client reports; next and expect block until a matching event
	 * arrives.
	 */
	private final RecordingListener listener = new RecordingListener();

	private PushServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.close();
		}
	}

	@Test
	public void clientLogsInSubscribesAndReceivesPushes() throws Exception {
		server = new PushServer(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);
		// Connects to the server's port and finishes login before returning.
		CloudChannelClient client = listener.loggedIn(server.getPort());
		assertTrue(client.isConnected());

		HeartbeatMessage heartbeat = new HeartbeatMessage();
		heartbeat.clientTime = 1234;
		client.send(heartbeat);
		// The server answers the heartbeat with a TimeSyncMessage that echoes the client time,
		// 1234.
		assertEquals(1234, listener.next(TimeSyncMessage.class).clientTime);

		SubscribeMessage subscribe = new SubscribeMessage();
		subscribe.appId = 1;
		client.send(subscribe);
		// The server echoes the subscription, which means it is registered before the push below.
		assertEquals(1, listener.next(SubscribeMessage.class).appId);
		// With one client subscribed to app 1, push returns 1 and the payload is delivered.
		assertEquals(1, server.push(1, "sale".getBytes("UTF-8")));
		PushMessage push = listener.next(PushMessage.class);
		assertArrayEquals("sale".getBytes("UTF-8"), push.payload);

		PushAckMessage ack = new PushAckMessage();
		ack.messageId = push.messageId;
		client.send(ack);
		// The acknowledgment is handled on the server's own thread, so the test polls up to 100
		// times 50 ms, about 5 seconds, before asserting.
		for (int i = 0; i < 100 && server.acknowledged().isEmpty(); i++) {
			Thread.sleep(50);
		}
		// The cast unboxes the stored element so the long overload of assertEquals is chosen.
		assertEquals(push.messageId, (long) server.acknowledged().get(0));

		client.disconnect();
		assertFalse(client.isConnected());
	}

	@Test
	public void sessionKeysWhatTheServerSendsAfterIt() throws Exception {
		server = new PushServer(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);
		CloudChannelClient client = listener.loggedIn(server.getPort());
		SessionMessage session = new SessionMessage();
		session.sessionId = listener.sid;
		// Sends a session message with the sid that the listener recorded at login.
		client.send(session);

		SubscribeMessage subscribe = new SubscribeMessage();
		subscribe.appId = 1;
		client.send(subscribe);
		assertEquals(1, listener.next(SubscribeMessage.class).appId);
		server.push(1, "sale".getBytes("UTF-8"));
		server.push(1, "new".getBytes("UTF-8"));
		assertArrayEquals("sale".getBytes("UTF-8"), listener.next(PushMessage.class).payload);
		// Two pushes sent after the session message arrive in the order they were sent.
		assertArrayEquals("new".getBytes("UTF-8"), listener.next(PushMessage.class).payload);
		client.disconnect();
	}

	@Test
	public void serverClosingOnLogoutIsHeardAsDisconnected() throws Exception {
		server = new PushServer(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);
		CloudChannelClient client = listener.loggedIn(server.getPort());
		client.send(new LogoutMessage());
		// The server closes the socket on logout, and the client must report that as
		// "disconnected".
		listener.expect("disconnected");
		assertFalse(client.isConnected());
		client.disconnect();
	}

	@Test
	public void refusedPortIsReported() throws Exception {
		ServerSocket closed = new ServerSocket(0);
		// Opening port 0 then closing it leaves a free port with nothing listening on it.
		closed.close();
		CloudChannelClient client = new CloudChannelClient(listener, new ServerAddress("127.0.0.1", closed.getLocalPort()));
		client.connect();
		listener.expect("connecting");
		Object event = listener.next(Object.class);
		// The failure may be reported as a ConnectException or as "network unavailable"; either
		// one passes.
		assertTrue(event.toString(), event instanceof ConnectException || "network unavailable".equals(event));
		client.disconnect();
	}
}
