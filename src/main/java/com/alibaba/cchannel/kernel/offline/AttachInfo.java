/*
 * Mutable record of one attached app, filled through its setters; nothing here checks the fields
 * or relates them to each other.
 */
package com.alibaba.cchannel.kernel.offline;

/**
 * An app attached to the shared channel: its binding index (uid), app id, package and account.
 */
public final class AttachInfo {

	private int uid;

	private int appId;

	private String packageName;

	private String account;

	/**
	 * Set only by setCreateTime, never from a value a caller passes in.
	 */
	private long createTime;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/** Stamps the record with the current time. */
	public void setCreateTime() {
		// Uses wall-clock milliseconds since the epoch, so the value moves if the device clock is
		// changed.
		this.createTime = System.currentTimeMillis();
	}
}
