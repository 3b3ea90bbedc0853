/*
 * Stand-in for the push channel server, which can't be had here. It listens on loopback only, speaks
 * the channel's own codec (com.alibaba.cpush.codec: frames, messages, encryption by message type)
 * and keeps its state in memory. It takes a client's RSA-encrypted seed key (key exchange), answers
 * a login with a SID and an app id per app key (ConfigMessage), a heartbeat with its clock
 * (TimeSyncMessage), a subscribe or unsubscribe with the same message, records push acks, closes on
 * logout, and pushes to the subscribers of an app on push(). After a session (SessionMessage) it
 * encrypts what it sends on that connection under the session's id, as the client then decrypts.
 * Tests start it in-process on a free port.
 */
package standin.push;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cchannel.security.encryption.provider.KeyStoreServiceProvider;
import com.alibaba.cpush.client.channel.MessageFrameDecoder;
import com.alibaba.cpush.codec.EncryptableMessage;
import com.alibaba.cpush.codec.ErrorMessage;
import com.alibaba.cpush.codec.HeartbeatMessage;
import com.alibaba.cpush.codec.KeyExchangeMessage;
import com.alibaba.cpush.codec.LoginMessage;
import com.alibaba.cpush.codec.LogoutMessage;
import com.alibaba.cpush.codec.MessageHeader;
import com.alibaba.cpush.codec.PushAckMessage;
import com.alibaba.cpush.codec.PushMessage;
import com.alibaba.cpush.codec.SessionMessage;
import com.alibaba.cpush.codec.SubscribeMessage;
import com.alibaba.cpush.codec.TimeSyncMessage;
import com.alibaba.cpush.codec.UnsubscribeMessage;
import com.alibaba.cpush.codec.ConfigMessage;
import com.alibaba.cpush.codec.support.PacketBuffer;
import com.alibaba.cpush.codec.util.MessageCodecUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import naga.NIOServerSocket;
import naga.NIOService;
import naga.NIOSocket;
import naga.ServerSocketObserverAdapter;
import naga.SocketObserverAdapter;

public final class PushServer {

	private final KeyStoreServiceProvider keys = new KeyStoreServiceProvider();

	private final NIOService service;

	private final NIOServerSocket serverSocket;

	private final Map<String, Integer> appIds = new ConcurrentHashMap<String, Integer>();

	private final List<Connection> connections = new CopyOnWriteArrayList<Connection>();

	private final List<Long> acknowledged = new CopyOnWriteArrayList<Long>();

	private final AtomicLong messageIds = new AtomicLong();

	/** Starts on a free loopback port, with the server's certificate and PKCS12 key store. */
	public PushServer(File certificate, File keyStore) throws IOException {
		keys.init(certificate, keyStore);
		service = new NIOService();
		serverSocket = service.openServerSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 16);
		serverSocket.listen(new ServerSocketObserverAdapter() {
			@Override
			public void newConnection(NIOSocket socket) {
				Connection connection = new Connection(socket);
				connections.add(connection);
				socket.setPacketReader(new MessageFrameDecoder());
				socket.listen(connection);
			}
		});
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (service.isOpen()) {
						service.selectBlocking();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, "PushServer");
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() {
		return serverSocket.socket().getLocalPort();
	}

	/** Pushes the payload to each connection subscribed to the app; returns how many it went to. */
	public int push(int appId, byte[] payload) {
		int sent = 0;
		for (Connection connection : connections) {
			if (connection.subscribed.contains(appId)) {
				PushMessage message = new PushMessage();
				message.messageId = messageIds.incrementAndGet();
				message.appId = appId;
				message.payload = payload;
				connection.send(message);
				sent++;
			}
		}
		return sent;
	}

	/** The ids of the pushes clients have acknowledged. */
	public List<Long> acknowledged() {
		return acknowledged;
	}

	public void close() {
		service.close();
	}

	private final class Connection extends SocketObserverAdapter {

		final NIOSocket socket;

		final Set<Integer> subscribed = ConcurrentHashMap.<Integer> newKeySet();

		String seedKey;

		String sessionId;

		Connection(NIOSocket socket) {
			this.socket = socket;
		}

		@Override
		public void connectionBroken(NIOSocket nioSocket, Exception exception) {
			connections.remove(this);
		}

		@Override
		public void packetReceived(NIOSocket nioSocket, byte[] frame) {
			try {
				PacketBuffer buffer = new PacketBuffer(frame);
				MessageHeader header = new MessageHeader(buffer);
				EncryptableMessage message = newMessage(header.messageType);
				if (message.getEncryptType() == EncryptType.plain) {
					message.decodeBody(buffer);
				} else {
					byte[] body = buffer.getBytes((int) header.bodyLength);
					message.decodeBody(message.getEncryptType() == EncryptType.asymmetrical ? keys.decryptWithRSA(body)
							: keys.decryptDataWithAES(body, seedKey));
				}
				answer(message);
			} catch (InvalidDataPacket e) {
				error(400, e.getMessage());
			}
		}

		private EncryptableMessage newMessage(int type) throws InvalidDataPacket {
			switch (type) {
			case 1: return new SessionMessage();
			case 3: return new UnsubscribeMessage();
			case 4: return new KeyExchangeMessage();
			case 5: return new LoginMessage();
			case 6: return new SubscribeMessage();
			case 7: return new HeartbeatMessage();
			case 11: return new PushAckMessage();
			case 14: return new LogoutMessage();
			default: throw new InvalidDataPacket("unsupported_type " + type);
			}
		}

		private void answer(EncryptableMessage message) throws InvalidDataPacket {
			if (message instanceof KeyExchangeMessage) {
				seedKey = new String(keys.decryptWithRSA(((KeyExchangeMessage) message).encryptedKey),
						Charset.forName("ISO-8859-1"));
			} else if (message instanceof SessionMessage) {
				sessionId = ((SessionMessage) message).sessionId;
			} else if (message instanceof LoginMessage) {
				String appKey = ((LoginMessage) message).appKey;
				if (seedKey == null || appKey == null) {
					error(401, "login_refused");
					return;
				}
				appIds.putIfAbsent(appKey, appIds.size() + 1);
				ConfigMessage config = new ConfigMessage();
				config.sid = UUID.randomUUID().toString();
				config.appId = appIds.get(appKey);
				send(config);
			} else if (message instanceof HeartbeatMessage) {
				TimeSyncMessage time = new TimeSyncMessage();
				time.clientTime = ((HeartbeatMessage) message).clientTime;
				time.serverTime = System.currentTimeMillis();
				send(time);
			} else if (message instanceof SubscribeMessage) {
				subscribed.add(((SubscribeMessage) message).appId);
				send(message);
			} else if (message instanceof UnsubscribeMessage) {
				subscribed.remove(((UnsubscribeMessage) message).appId);
				send(message);
			} else if (message instanceof PushAckMessage) {
				acknowledged.add(((PushAckMessage) message).messageId);
			} else if (message instanceof LogoutMessage) {
				socket.close();
			}
		}

		private void error(int code, String reason) {
			ErrorMessage error = new ErrorMessage();
			error.code = code;
			error.message = reason;
			send(error);
		}

		void send(EncryptableMessage message) {
			byte[] body = message.encodeBody();
			if (body != null && message.getEncryptType() == EncryptType.symmetrical) {
				body = keys.encryptDataWithAES(body, sessionId == null ? seedKey : sessionId);
			}
			byte[] header = MessageCodecUtil.encodeHeader(message, body == null ? 0 : body.length);
			socket.write(body == null ? header : PacketBuffer.allocate(header.length + body.length).put(header).put(body)
					.toByteArray());
		}
	}
}
