package com.telnenor.mobile.csdk.umupdate.b;

public interface a {
	public final static String a = "http://w.m.taobao.com/";
	public final static String b=a+"api/";
	
	/**
	 * Endpoints are b plus a path ending in '?', ready for query parameters.
	 */
	public final static String[] c=new String[]{
			b+"q?",
	};
	public final static String[] d=new String[]{
			b+"r?",
	};
	
}
