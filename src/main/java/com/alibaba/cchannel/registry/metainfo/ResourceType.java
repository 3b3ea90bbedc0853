package com.alibaba.cchannel.registry.metainfo;

/** How a resource is called: over HTTP or by HSF (remote service) call. */
public enum ResourceType {
	HTTP, HSF
}
