/*
 * Plain holder built with the Android context and the channel client and handed to the parts that
 * need either; both fields are final and reachable only through the getters.
 */
package com.alibaba.cchannel.kernel;

import android.content.Context;

import com.alibaba.cpush.client.channel.CloudChannelClient;

/**
 * Holds what the channel's parts share: the app's context and the push channel client.
 */
public class ChannelService {

	private final Context context;

	private final CloudChannelClient channelClient;

	public ChannelService(Context context, CloudChannelClient channelClient) {
		this.context = context;
		this.channelClient = channelClient;
	}

	public Context getContext() {
		return context;
	}

	public CloudChannelClient getChannelClient() {
		return channelClient;
	}
}
