/*
 * Holds the update service's endpoint strings: API extends HOST, and each array entry extends API,
 * so changing HOST moves all of them together.
 */
package com.telnenor.mobile.csdk.umupdate.b;

public interface Endpoints {
	public final static String HOST = "http://w.m.taobao.com/";
	public final static String API=HOST+"api/";
	
	/**
	 * Endpoints are API plus a path ending in '?', ready for query parameters.
	 */
	public final static String[] Q_URLS=new String[]{
			API+"q?",
	};
	public final static String[] R_URLS=new String[]{
			API+"r?",
	};
	
}
