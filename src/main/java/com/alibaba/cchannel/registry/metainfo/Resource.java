/*
 * Abstract base of the registry's metadata objects. Every field is a plain property with a getter
 * and a setter, and each subclass adds its call-specific fields and sets resourceType in its
 * constructor. Nothing validates values or relates fields to each other, so unset numeric limits
 * stay 0 and object fields stay null.
 */
package com.alibaba.cchannel.registry.metainfo;

import java.util.List;

/**
 * A callable resource registered with the channel: its id, name, environment, address, parameters
 * and call limits (timeout, retries, requests and transactions per second).
 */
public abstract class Resource {

	/**
	 * Set by the HttpResource and HsfResource constructors, though the public setter can still
	 * change it afterwards.
	 */
	private ResourceType resourceType;

	private Domain domain;

	private int resourceId;

	private String resourceName;

	private String version;

	private long created;

	private String ip;

	private int port;

	/**
	 * The list is kept by reference, so later changes to the caller's list show through getParams.
	 */
	private List<Param> params;

	private long timeout;

	private int retry;

	private int rps;

	private int tps;

	public ResourceType getResourceType() {
		return resourceType;
	}

	public void setResourceType(ResourceType resourceType) {
		this.resourceType = resourceType;
	}

	public Domain getDomain() {
		return domain;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public List<Param> getParams() {
		return params;
	}

	public void setParams(List<Param> params) {
		this.params = params;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public int getRetry() {
		return retry;
	}

	public void setRetry(int retry) {
		this.retry = retry;
	}

	public int getRps() {
		return rps;
	}

	public void setRps(int rps) {
		this.rps = rps;
	}

	public int getTps() {
		return tps;
	}

	public void setTps(int tps) {
		this.tps = tps;
	}
}
