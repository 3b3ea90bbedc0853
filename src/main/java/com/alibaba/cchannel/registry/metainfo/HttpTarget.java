/*
 * The two routing choices stored in an HttpResource's httpTarget field.
 */
package com.alibaba.cchannel.registry.metainfo;

/** Where an HTTP resource is sent: through the channel's gateway or straight to its url. */
public enum HttpTarget {
	GATEWAY, DIRECT
}
