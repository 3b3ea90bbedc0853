/*
 * The four environment values a Resource's domain field can take.
 */
package com.alibaba.cchannel.registry.metainfo;

/** The environment a resource belongs to. */
public enum Domain {
	TEST, ONLINE, PRE, SANDBOX
}
