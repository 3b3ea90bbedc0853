/*
 * Collects every ChannelListener callback into one blocking queue, so a test can wait for the
 * events and assert them in arrival order. Lifecycle callbacks become fixed strings, while
 * exceptions and messages are queued as they are. loggedIn drives a CloudChannelClient through
 * connect, key exchange and login against a server on the given port. It consumes each event it
 * expects on the way and leaves the session id in sid.
 */
package com.alibaba.cpush.client.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.cchannel.net.ServerAddress;
import com.alibaba.cchannel.security.encryption.SecurityBox;
import com.alibaba.cchannel.security.encryption.SecurityContext;
import com.alibaba.cchannel.security.encryption.TestKeys;
import com.alibaba.cchannel.security.encryption.box.DefaultSecurityBox;
import com.alibaba.cpush.client.ChannelListener;
import com.alibaba.cpush.codec.ConfigMessage;
import com.alibaba.cpush.codec.DataMessage;
import com.alibaba.cpush.codec.ErrorMessage;
import com.alibaba.cpush.codec.KeyExchangeMessage;
import com.alibaba.cpush.codec.LoginMessage;
import com.alibaba.cpush.codec.NotifyMessage;
import com.alibaba.cpush.codec.PushAckMessage;
import com.alibaba.cpush.codec.PushMessage;
import com.alibaba.cpush.codec.SubscribeMessage;
import com.alibaba.cpush.codec.TimeSyncMessage;
import com.alibaba.cpush.codec.UnsubscribeMessage;
import com.alibaba.cpush.codec.util.MessageCodecUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Records a channel client's events and messages, in order, for tests. */
public final class RecordingListener implements ChannelListener {

	/**
	 * A blocking queue lets the test thread wait on events that callbacks add.
	 */
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

	/** The SID of the last login's ConfigMessage. */
	public String sid;

	/** The next event or message, which must be of the given kind (or the given text). */
	public <T> T next(Class<T> kind) throws InterruptedException {
		// Waits at most ten seconds; poll returns null when nothing arrived, and that fails the
		// test.
		Object event = events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no event in time", event);
		// cast throws ClassCastException when the next event is of another kind, so an unexpected
		// event fails the test instead of being skipped.
		return kind.cast(event);
	}

	/**
	 * Compares the next event with a lifecycle string such as "connected"; an exception or a
	 * message in its place fails the equality.
	 */
	public void expect(String event) throws InterruptedException {
		assertEquals(event, next(Object.class));
	}

	/** A client on the default security box (server's keys from TestKeys), connected and logged in. */
	public CloudChannelClient loggedIn(int port) throws Exception {
		// The provider and the box are both set through static entry points, and MessageCodecUtil
		// keeps this box for later encoding and decoding, so both are set before connect.
		SecurityContext.getInstance().getProvider().init(TestKeys.CERTIFICATE, TestKeys.KEY_STORE);
		SecurityBox box = new DefaultSecurityBox();
		MessageCodecUtil.setSecurityBox(box);
		CloudChannelClient client = new CloudChannelClient(this, new ServerAddress("127.0.0.1", port));
		client.connect();
		// connect must report connecting and then connected; any other event or order fails here,
		// before anything is sent.
		expect("connecting");
		expect("connected");
		KeyExchangeMessage exchange = new KeyExchangeMessage();
		// Sent before the login, this carries the seed key encrypted by the same box that supplies
		// the login's appKey and deviceId.
		exchange.encryptedKey = box.getEncryptedSeedKey(true);
		client.send(exchange);
		LoginMessage login = new LoginMessage();
		login.appKey = box.getAppKey();
		login.deviceId = box.getDeviceID(false);
		client.send(login);
		// The answer to the login must be the next event; a ConfigMessage with a null sid fails
		// the check below.
		sid = next(ConfigMessage.class).sid;
		assertNotNull(sid);
		return client;
	}

	/**
	 * Each lifecycle callback queues a fixed string that expect compares against.
	 */
	public void onConnecting() {
		events.add("connecting");
	}

	public void onConnected() {
		events.add("connected");
	}

	public void onDisconnected() {
		events.add("disconnected");
	}

	public void onNetworkUnavailable() {
		events.add("network unavailable");
	}

	public void onError(Exception cause) {
		events.add(cause);
	}

	public void onMessage(PushMessage message) {
		events.add(message);
	}

	public void onMessage(DataMessage message) {
		events.add(message);
	}

	public void onMessage(NotifyMessage message) {
		events.add(message);
	}

	public void onMessage(PushAckMessage message) {
		events.add(message);
	}

	public void onMessage(SubscribeMessage message) {
		events.add(message);
	}

	public void onMessage(ConfigMessage message) {
		events.add(message);
	}

	public void onMessage(UnsubscribeMessage message) {
		events.add(message);
	}

	public void onMessage(TimeSyncMessage message) {
		events.add(message);
	}

	public void onMessage(ErrorMessage message) {
		events.add(message);
	}
}
