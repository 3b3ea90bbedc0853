/*
 * Callback contract of the channel client: connection lifecycle events, errors, and one onMessage
 * overload for each decoded message type. onError receives both failures of the select loop,
 * through SocketWorker, and exceptions reported by the naga service, through ConnectorObserver.
 */
package com.alibaba.cpush.client;

import com.alibaba.cpush.codec.ConfigMessage;
import com.alibaba.cpush.codec.DataMessage;
import com.alibaba.cpush.codec.ErrorMessage;
import com.alibaba.cpush.codec.NotifyMessage;
import com.alibaba.cpush.codec.PushAckMessage;
import com.alibaba.cpush.codec.PushMessage;
import com.alibaba.cpush.codec.SubscribeMessage;
import com.alibaba.cpush.codec.TimeSyncMessage;
import com.alibaba.cpush.codec.UnsubscribeMessage;

/**
 * Hears a channel client's connection events and the messages the server sends; called on the
 * client's socket thread (onConnecting on the caller's).
 */
public interface ChannelListener {

	void onConnecting();

	void onConnected();

	void onDisconnected();

	void onNetworkUnavailable();

	/**
	 * Throwables that are not Exceptions arrive wrapped in a new Exception, as ConnectorObserver
	 * does.
	 */
	void onError(Exception cause);

	void onMessage(PushMessage message);

	void onMessage(DataMessage message);

	void onMessage(NotifyMessage message);

	void onMessage(PushAckMessage message);

	void onMessage(SubscribeMessage message);

	void onMessage(ConfigMessage message);

	void onMessage(UnsubscribeMessage message);

	void onMessage(TimeSyncMessage message);

	void onMessage(ErrorMessage message);
}
