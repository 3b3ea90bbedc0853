/*
 * Receives naga socket events for a CloudChannelClient and turns them into listener calls. Each
 * frame, already cut by MessageFrameDecoder, is parsed for its header and mapped by message type
 * to a message object. That object is decrypted according to its own encrypt type and passed to
 * the matching onMessage overload. The handler updates the owner's connected flag on open, on a
 * broken link and on each push, and uses the owner's sessionId as the symmetric key. Parse and
 * decryption failures become onError calls instead of escaping into the socket loop.
 */
package com.alibaba.cpush.client.channel;

import com.alibaba.cchannel.security.encryption.EncryptType;
import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cpush.codec.AckMessage;
import com.alibaba.cpush.codec.DataMessage;
import com.alibaba.cpush.codec.ErrorMessage;
import com.alibaba.cpush.codec.HeartbeatMessage;
import com.alibaba.cpush.codec.KeyExchangeMessage;
import com.alibaba.cpush.codec.LoginMessage;
import com.alibaba.cpush.codec.LogoutMessage;
import com.alibaba.cpush.codec.BaseMessage;
import com.alibaba.cpush.codec.MessageHeader;
import com.alibaba.cpush.codec.NotifyMessage;
import com.alibaba.cpush.codec.PushAckMessage;
import com.alibaba.cpush.codec.PushMessage;
import com.alibaba.cpush.codec.ReportMessage;
import com.alibaba.cpush.codec.ResultMessage;
import com.alibaba.cpush.codec.SessionMessage;
import com.alibaba.cpush.codec.StateMessage;
import com.alibaba.cpush.codec.SubscribeMessage;
import com.alibaba.cpush.codec.TimeSyncMessage;
import com.alibaba.cpush.codec.UnsubscribeMessage;
import com.alibaba.cpush.codec.ConfigMessage;
import com.alibaba.cpush.codec.util.MessageCodecUtil;
import com.alibaba.cpush.codec.support.PacketBuffer;

import java.io.EOFException;

import naga.NIOSocket;
import naga.SocketObserverAdapter;

/**
 * socket数据的处理
 */
final class SocketEventHandler extends SocketObserverAdapter{

    final CloudChannelClient owner;

    SocketEventHandler(CloudChannelClient owner) {
        this.owner = owner;
    }

    @Override
    public final void connectionOpened(NIOSocket socket) {
        // The flag is set before notifying, so a listener that checks isConnected inside
        // onConnected sees true.
        this.owner.connected.set(true);
        // 通知
        if(this.owner.listener != null)
            this.owner.listener.onConnected();
    }

    @Override
    public final void packetSent(NIOSocket socket, Object tag) {

    }

    @Override
    public final void connectionBroken(NIOSocket socket, Exception cause) {
        this.owner.connected.set(false);

        if(this.owner.listener != null) {
            // EOF means the peer closed the link; other causes go to onError, and a null cause is
            // reported to nobody.
            if(cause instanceof EOFException){
                this.owner.listener.onDisconnected();
            }else if(cause != null){ // null: the client closed the socket itself
                this.owner.listener.onError(cause);
            }
        }
    }

    @Override
    public final void packetReceived(NIOSocket socket, byte[] bytes) {
        // The frame holds the header too, so after MessageHeader reads it, the buffer sits at the
        // start of the body.
        PacketBuffer buffer = new PacketBuffer(bytes);
        BaseMessage packet = null;

        try {
            final MessageHeader header = new MessageHeader(buffer);

            // Types 1 to 18 each map to one message class; any other value leaves packet null,
            // which is rejected just below.
            switch(header.messageType){
                case 18: packet = new TimeSyncMessage(header); break;
                case 17: packet = new ResultMessage(header); break;
                case 16: packet = new ConfigMessage(header); break;
                case 15: packet = new ErrorMessage(header); break;
                case 14: packet = new LogoutMessage(header); break;
                case 13: packet = new DataMessage(header); break;
                case 12: packet = new StateMessage(header); break;
                case 11: packet = new PushAckMessage(header); break;
                case 10: packet = new ReportMessage(header); break;
                case 9: packet = new NotifyMessage(header); break;
                case 8: packet = new AckMessage(header); break;
                case 7: packet = new HeartbeatMessage(header); break;
                case 6: packet = new SubscribeMessage(header); break;
                case 5: packet = new LoginMessage(header); break;
                case 4: packet = new KeyExchangeMessage(header); break;
                case 3: packet = new UnsubscribeMessage(header); break;
                case 2: packet = new PushMessage(header); break;
                case 1: packet = new SessionMessage(header); break;
                default:break;
            }

            if(packet == null){
                throw new InvalidDataPacket("unknown_messageType");
            }

            // The decrypt path depends on the message class, not on any header flag. Symmetric
            // bodies use the owner's sessionId, which is null until a SessionMessage has been
            // sent; plain bodies decode straight from the buffer past the header.
            final EncryptType type = packet.getEncryptType();

            if(type == EncryptType.asymmetrical){
                byte[] data = MessageCodecUtil.decryptAsymmetric(header, buffer);
                packet.decodeBody(data);
            }else if(type == EncryptType.symmetrical){
                byte[] data = MessageCodecUtil.decryptSymmetric(header, buffer, this.owner.sessionId);
                packet.decodeBody(data);
            }else{
                packet.decodeBody(buffer);
            }

            // Only the classes tested below reach the listener; messages such as heartbeat, login
            // or session are decoded and then dropped here.
            if(this.owner.listener != null){
                if(packet instanceof PushMessage){
                    // A push shows the link is live, so connected is set again even without a
                    // fresh open event.
                    this.owner.connected.set(true);
                    this.owner.listener.onMessage((PushMessage)packet);
                }else if(packet instanceof DataMessage){
                    this.owner.listener.onMessage((DataMessage)packet);
                }else if(packet instanceof NotifyMessage){
                    this.owner.listener.onMessage((NotifyMessage)packet);
                }else if(packet instanceof PushAckMessage){
                    this.owner.listener.onMessage((PushAckMessage) packet);
                }else if(packet instanceof SubscribeMessage){
                    this.owner.listener.onMessage((SubscribeMessage) packet);
                }else if(packet instanceof ConfigMessage){
                    this.owner.listener.onMessage((ConfigMessage) packet);
                }else if(packet instanceof UnsubscribeMessage){
                    this.owner.listener.onMessage((UnsubscribeMessage) packet);
                }else if(packet instanceof TimeSyncMessage){
                    this.owner.listener.onMessage((TimeSyncMessage) packet);
                }else if(packet instanceof ErrorMessage){
                    this.owner.listener.onMessage((ErrorMessage) packet);
                }

                                }
        } catch (InvalidDataPacket invalidDataPacket) {
           // Also reached for unknown message types; without a listener the error is dropped
           // silently.
           if(this.owner.listener != null)
               this.owner.listener.onError(invalidDataPacket);
        }



    }
}
