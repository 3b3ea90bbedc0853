/*
 * Checked exception that has only the default constructor, so it carries no message or cause.
 */
package com.alibaba.cpush.client;

/** A channel operation that failed. */
public class ChannelException extends Exception {

	private static final long serialVersionUID = 1L;
}
