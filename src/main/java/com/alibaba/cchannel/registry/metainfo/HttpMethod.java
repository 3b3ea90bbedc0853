/*
 * The two HTTP verbs an HttpResource can be called with.
 */
package com.alibaba.cchannel.registry.metainfo;

public enum HttpMethod {
	GET, POST
}
