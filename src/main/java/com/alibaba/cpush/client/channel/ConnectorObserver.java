/*
 * Forwards each exception the naga service reports to the owning client's listener at that moment,
 * if one is set.
 */
package com.alibaba.cpush.client.channel;

import naga.ExceptionObserver;

/** Hands what the naga service throws in its own code to the client's listener. */
final class ConnectorObserver implements ExceptionObserver {

	final CloudChannelClient owner;

	ConnectorObserver(CloudChannelClient owner) {
		this.owner = owner;
	}

	@Override
	public void notifyExceptionThrown(Throwable cause) {
		if (owner.listener != null) {
			// A Throwable that is not an Exception, such as an Error, is wrapped so it fits
			// onError's parameter type.
			owner.listener.onError(cause instanceof Exception ? (Exception) cause : new Exception(cause));
		}
	}
}
