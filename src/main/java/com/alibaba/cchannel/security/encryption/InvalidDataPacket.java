/*
 * A checked exception, so callers of the decrypt methods must handle unreadable input; the
 * two-argument form keeps the underlying crypto failure as its cause.
 */
package com.alibaba.cchannel.security.encryption;

/** Data that can't be read: too short, malformed, or not decryptable with the keys at hand. */
public class InvalidDataPacket extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidDataPacket(String message) {
		super(message);
	}

	public InvalidDataPacket(String message, Throwable cause) {
		super(message, cause);
	}
}
