/*
 * Keeps one socket connection to a push server over a naga NIOService, writes framed messages to
 * it and reports connection events to a ChannelListener. connect opens the socket, attaches
 * MessageFrameDecoder to split incoming bytes and SocketEventHandler to act on them, then starts a
 * worker thread. send encodes a message, encrypts it when needed, frames it with a header and
 * writes it. The connected flag and sessionId are shared with the handler: it sets connected when
 * the link opens and reads sessionId to decrypt symmetric payloads.
 */
package com.alibaba.cpush.client.channel;

import com.alibaba.cchannel.net.ServerAddress;
import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cpush.client.ChannelException;
import com.alibaba.cpush.client.ChannelListener;
import com.alibaba.cpush.codec.EncryptableMessage;
import com.alibaba.cpush.codec.BaseMessage;
import com.alibaba.cpush.codec.SessionMessage;
import com.alibaba.cpush.codec.UnsubscribeMessage;
import com.alibaba.cpush.codec.util.MessageCodecUtil;
import com.alibaba.cpush.codec.support.PacketBuffer;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.atomic.AtomicBoolean;

import naga.NIOService;
import naga.NIOSocket;
import naga.SocketObserverAdapter;

/**
 * 云消息客户端连接代理实现
 */
public final class CloudChannelClient{

    private ServerAddress[] channels;
    NIOService connector = null;
    private NIOSocket socket = null;

    /**
     * Set by SocketEventHandler on open and on each push, and cleared on a broken link or by
     * disconnect.
     */
    AtomicBoolean connected = new AtomicBoolean(false);

    private SocketObserverAdapter socketHandler = new SocketEventHandler(this);

    /**
     * Session id of the last SessionMessage sent; the handler passes it as the symmetric
     * decryption key, and it is null until one is sent.
     */
    String sessionId;

    ChannelListener listener;
    Thread workerThread;



    public CloudChannelClient(ChannelListener listener, ServerAddress... channels) {
        this.channels = channels;
        this.listener = listener;
    }


    public final void connect() throws ChannelException {
        // 连接前，清理下当前连接
        if(this.listener != null)
            this.listener.onConnecting();

        // A still-open earlier socket is closed first, so a reconnect never leaves two
        // connections.
        if(this.socket != null && this.socket.isOpen()){
            this.socket.close();
        }

        try{
            // The service is reused across reconnects and rebuilt only once it has been closed,
            // e.g. by disconnect.
            if(this.connector == null || !this.connector.isOpen()){
                this.connector = new NIOService();
                this.connector.setExceptionObserver(new ConnectorObserver(this));
            }


            // Only the first address is ever tried; an empty array throws here, and the catch
            // reports that through onError.
            ServerAddress serverAddress = this.channels[0];
            this.socket = this.connector.openSocket(InetAddress.getByName(serverAddress.host), serverAddress.port);

        }catch (Throwable cause){
            if(this.listener != null){
                // Connection and socket errors count as network loss; anything else, including
                // host lookup failures, is reported as a generic error. In both cases connect
                // returns without starting a worker.
                if(cause instanceof ConnectException || cause instanceof SocketException){
                    // 通知网络不可用
                    this.listener.onNetworkUnavailable();
                }else{
                    this.listener.onError(new Exception(cause));
                }
            }
            return;
        }

        // Reader and observer are attached to the new socket before the worker thread is started.
        this.socket.setPacketReader(new MessageFrameDecoder());
        this.socket.listen(this.socketHandler);



        SocketWorker worker = new SocketWorker(this);
        this.workerThread = new Thread(worker, "CloudChannelSocket-Thread");
        this.workerThread.setPriority(Thread.NORM_PRIORITY);

        this.workerThread.start();
    }



    public final void send(BaseMessage packet) throws ChannelException {
        // 如果是会话消息，则主动记录下session
        if(packet instanceof SessionMessage) {
            SessionMessage session = (SessionMessage) packet;
            this.sessionId = session.sessionId;
        }
        final NIOSocket socket = this.socket;





        if(socket != null){

            byte[] data = packet.encodeBody();
            if(data != null){
                EncryptType type = packet.getEncryptType();

                // The body is encrypted first, and the header is then encoded with the encrypted
                // length, so the declared length matches the bytes on the wire; e.g. a 10-byte
                // body that encrypts to 16 bytes gets a header announcing 16.
                if(type == EncryptType.asymmetrical){
                    data = MessageCodecUtil.encryptAsymmetric(data);
                }else if(type == EncryptType.symmetrical){
                    data = MessageCodecUtil.encryptSymmetric(data);
                }
                int dataLen = data.length;

                byte[] header = MessageCodecUtil.encodeHeader((EncryptableMessage)packet, dataLen);
                PacketBuffer buffer = PacketBuffer.allocate(header.length + dataLen);

                buffer.put(header).put(data);
                data = buffer.toByteArray();
            }else{
                // A message with no body is sent as a header alone, with length 0.
                data = MessageCodecUtil.encodeHeader((EncryptableMessage)packet, 0);
            }



            // With no socket yet, send writes nothing and raises no error.
            socket.write(data);
        }

    }

    /** Tells the server that an app has left the channel: no more pushes for it. */
    public final void detach(int appId) throws ChannelException {
        UnsubscribeMessage message = new UnsubscribeMessage();
        message.appId = appId;
        send(message);
    }

    public final boolean isConnected() {
        return this.connected.get();
    }

    public final void disconnect() {

        // Cleared before the close so isConnected reports false at once; connect later replaces
        // the closed connector.
        this.connected.set(false);

        if(this.connector != null && this.connector.isOpen()){
            this.connector.close();
        }

    }
}
