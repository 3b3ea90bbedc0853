/*
 * Resource reached over HTTP, holding its method, gateway-or-direct target, body form and url; the
 * constructor fixes its type to HTTP, so callers can branch on getResourceType.
 */
package com.alibaba.cchannel.registry.metainfo;

public final class HttpResource extends Resource {

	private HttpMethod httpMethod;

	private HttpTarget httpTarget;

	/**
	 * Named isByte, so its setter is setByte; the field is false until set.
	 */
	private boolean isByte;

	private String url;

	public HttpResource() {
		setResourceType(ResourceType.HTTP);
	}

	public HttpMethod getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(HttpMethod httpMethod) {
		this.httpMethod = httpMethod;
	}

	public HttpTarget getHttpTarget() {
		return httpTarget;
	}

	public void setHttpTarget(HttpTarget httpTarget) {
		this.httpTarget = httpTarget;
	}

	/** Whether the body is sent as raw bytes. */
	public boolean isByte() {
		return isByte;
	}

	public void setByte(boolean isByte) {
		this.isByte = isByte;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
