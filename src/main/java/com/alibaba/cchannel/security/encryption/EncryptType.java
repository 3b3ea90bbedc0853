/*
 * Three body-protection modes; the names are lower case, so valueOf needs them exactly as written.
 */
package com.alibaba.cchannel.security.encryption;

/** How a message body travels: RSA with the server's key, AES with the session seed key, or plain. */
public enum EncryptType {
	asymmetrical, symmetrical, plain
}
