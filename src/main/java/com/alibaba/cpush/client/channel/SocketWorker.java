/*
 * Body of the client's socket thread: it repeats selectBlocking until the connector closes, and an
 * IOException ends the loop and goes to the listener.
 */
package com.alibaba.cpush.client.channel;

import java.io.IOException;

/** Runs the client's naga service: selects while it is open, so reads, writes and callbacks happen. */
final class SocketWorker implements Runnable {

	final CloudChannelClient owner;

	SocketWorker(CloudChannelClient owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			while (owner.connector.isOpen()) {
				// Each blocking select runs the ready reads, writes and listener callbacks on this
				// thread.
				owner.connector.selectBlocking();
			}
		} catch (IOException e) {
			if (owner.listener != null) {
				owner.listener.onError(e);
			}
		}
	}
}
