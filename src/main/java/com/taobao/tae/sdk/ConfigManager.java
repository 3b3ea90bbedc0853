/*
 * Holds the SDK's endpoint URLs, domain list and related settings as public static fields, chosen
 * as one set by environment index. Callers get the single instance from getInstance() and call
 * init() with one of the *_INDEX constants. Every four-element array in init() is ordered by index
 * value, so entry 0 is the test set, 1 online, 2 pre and 3 sandbox. Until init() runs, most of
 * these fields are null, and APP_KEY_INDEX stays at 0.
 */
package com.taobao.tae.sdk;

import com.taobao.tae.sdk.util.TimeUtil;

public class ConfigManager {

	private static final String TAG = ConfigManager.class.getSimpleName();

	public static final boolean OPEN_TB = true;
	public static final boolean DEBUG = false;
	public static final String SDK_VERSION = "a_1.1.1";

	/**
	 * These values are positions in every array in init(), so the order of entries there must
	 * match them; any other value makes init() throw.
	 */
	public final static int ONLINE_INDEX = 1;
	public final static int PRE_INDEX = 2;
	public final static int TEST_INDEX = 0;
	public final static int SANDBOX_INDEX = 3;
	/**
	 * Defaults to 0 until init() sets it from its own per-index table, which is not the order of
	 * the *_INDEX values.
	 */
	public static int APP_KEY_INDEX = 0 ;
	/**
	 * Like the other URL fields, this is null before init() and is rewritten on every init() call;
	 * the fields are not volatile and init() is not synchronized.
	 */
	public static String TOP_GATEWAY_URL;
	private static String initHost;
	/* 刷新token的地址 */
	public static String REFRESH_TOKEN_URL;
	/* 调用登出的地址 */
	public static String LOGOUT_URL;
	
	/* 商品详情页面的地址*/
	public static String TB_ITEM_DETAIL_URL;
	/**
	 * The PURE_ variants hold the same page paths as the matching fields above but without the
	 * "?id=%s" query, so they have no format placeholder.
	 */
	public static String PURE_TB_ITEM_DETAIL_URL;
	public static String TMALL_ITEM_DETAIL_URL;
	public static String PURE_TMALL_ITEM_DETAIL_URL;
	
	/* 订单页面中，再次检验的地址 */
	public static String DOUBLE_CHECK_OVERRIDE_URL = "https://www.alipay.com/webviewbridge";
	
	/* 付款的地址 */
	public static String PAY_OVERRIDE_URL;
	public static String TMALL_PAY_OVERRIDE_URL;
	/* 批量付款的地址 */
	public static String BATCH_PAY_OVERRIDE_URL;
	public static String TMALL_BATCH_PAY_OVERRIDE_URL;
	
	/* 淘宝登录的地址 */
	public static String LOGIN_OVERRIDE_URL;
	/* 淘宝 native 登录*/
	public static String AUTHORIZE_URL;
	/* 淘宝登出的地址  */
	public static String LOGOUT_OVERRIDE_URL;
	
	/*旺旺链接*/
	public static String TB_WW_OVERRIDE_URL = "http://h5.m.taobao.com/ww/index.htm";
	public static String TMALL_WW_OVERRIDE_URL;
	
	/*去购物车页面*/
	public static String SHOW_CART_URL;
	
	/*分享订单页面*/
	public static String SHARE_ORDER_URL;
	
	/*淘宝证书请求的地址*/
	public static String TB_CER_FETCH_URL;
	
	/*下单页面*/
	public static String TB_ORDER_URL;
	public static String TMALL_ORDER_URL;
	
	/*异常拦截页面*/
	public static String SESSION_EXCEPTION_OVERRIDE_URL = "http://login.m.taobao.com/sdk/signfail.htm";
	
	/*RPC接口的地址*/
	public static String RPC_KEY_OF_RPC_HTTP_GATEWAY;
	public static String RPC_KEY_OF_CONFIG_FETCH_URL;
	public static String RPC_KEY_OF_SID_FETCH_URL;
	/* HSF版本 */
	public static String HSF_SERVICE_VERSION;
	
	/* 域名配置 */
	public static String[] domains;
	
	/**
	 * The constructor is private so that only getInstance() creates the object.
	 */
	private ConfigManager(){
		 
	}
	
	/**
	 * Returns whatever init() last stored, or 0 if init() has not run.
	 */
	public static int getAppKeyIndex(){
		return APP_KEY_INDEX;
	}
	
	/**
	 * Creates the instance lazily on first call; synchronized so that two threads calling this at
	 * once cannot each create their own instance.
	 */
	public static synchronized ConfigManager getInstance(){
		if(instance == null){
			instance = new ConfigManager();
		}
		return instance;
	}

	private static ConfigManager instance;
	
	/* index: TEST_INDEX, ONLINE_INDEX, PRE_INDEX 或 SANDBOX_INDEX */
	public void init(int index){
		// This lookup runs first, so an index outside 0..3 throws ArrayIndexOutOfBoundsException
		// before any field is assigned, leaving the old values in place. Indexes 1 and 2 pick the
		// same host, so the three URLs built from initHost are the same for both.
		initHost = new String[]{"10.189.224.121","sdkinit.taobao.com","sdkinit.taobao.com","sdkinit.tbsandbox.com"}[index];
		
		TB_CER_FETCH_URL = "https://" + initHost + "/cert.htm";
		PAY_OVERRIDE_URL = new String[]{"https://maliprod.stable.alipay.net/w/trade_pay.do", "https://maliprod.alipay.com/w/trade_pay.do", "https://maliprod.alipay.com/w/trade_pay.do", "https://maliprod.stable.alipay.net/w/trade_pay.do"}[index];
		TMALL_PAY_OVERRIDE_URL = new String[]{"https://maliprod.stable.alipay.net/w/trade_pay.do", "https://mclient.alipay.com/w/trade_pay.do", "https://maliprod.alipay.com/w/trade_pay.do", "https://maliprod.stable.alipay.net/w/trade_pay.do"}[index];
		BATCH_PAY_OVERRIDE_URL = new String[]{"https://maliprod.stable.alipay.net/batch_payment.do", "https://maliprod.alipay.com/batch_payment.do", "https://maliprod.alipay.com/batch_payment.do", "https://maliprod.stable.alipay.net/batch_payment.do"}[index];
		TMALL_BATCH_PAY_OVERRIDE_URL = new String[]{"https://maliprod.stable.alipay.net/batch_payment.do", "https://mclient.alipay.com/batch_payment.do", "https://maliprod.alipay.com/batch_payment.do", "https://maliprod.stable.alipay.net/batch_payment.do"}[index];
		REFRESH_TOKEN_URL = "https://"+initHost+"/rs.htm";
		LOGOUT_URL = "https://"+initHost+"/logout.htm";
		
		// Test and sandbox get 1 and online and pre get 0. For example, init(ONLINE_INDEX) takes
		// entry 1 of {1,0,0,1} and gives 0.
		APP_KEY_INDEX = new int[]{1,0,0,1}[index];
		LOGIN_OVERRIDE_URL = new String[]{"https://login.waptest.taobao.com/login.htm","https://login.m.taobao.com/login.htm","https://login.wapa.taobao.com/login.htm","https://login.waptest.tbsandbox.com/login.htm"}[index];
		// The %s in these templates is left for the caller to fill in with a string format call,
		// with an app key here and an item id in the detail URLs below.
		AUTHORIZE_URL = new String[]{"http://login.waptest.taobao.com/oauth_native.htm?appKey=%s","http://login.m.taobao.com/oauth_native.htm?appKey=%s","http://login.wapa.taobao.com/oauth_native.htm?appKey=%s","http://login.waptest.tbsandbox.com/oauth_native.htm?appKey=%s"}[index];
		TB_ITEM_DETAIL_URL = new String[]{"http://h5.waptest.taobao.com/cm/snap/index.html?id=%s","http://h5.m.taobao.com/cm/snap/index.html?id=%s","http://h5.wapa.taobao.com/cm/snap/index.html?id=%s","http://h5.waptest.tbsandbox.com/cm/snap/index.html?id=%s"}[index];
		TMALL_ITEM_DETAIL_URL = new String[]{"http://detail.waptest.tmall.com/item.htm?id=%s", "http://detail.m.tmall.com/item.htm?id=%s", "http://detail.wapa.tmall.com/item.htm?id=%s", "http://detail.tmall.waptest.tbsandbox.com/item.htm?id=%s"}[index];
		RPC_KEY_OF_RPC_HTTP_GATEWAY = new String[]{"http://10.101.105.121:8080/g","http://gw.channel.aliyun.com/g","http://gw.pre.channel.aliyun.com/g","http://gw.channel.tbsandbox.com/g"}[index];
		RPC_KEY_OF_CONFIG_FETCH_URL = new String[]{"http://10.101.108.10/config.html","http://manager.channel.aliyun.com/config.html","http://203.0.113.1/config.html","http://manager.channel.tbsandbox.com/config.html"}[index];
		RPC_KEY_OF_SID_FETCH_URL = new String[]{"http://10.101.108.10/sid.html","http://manager.channel.aliyun.com/sid.htm","http://manager.channel.aliyun.com/sid.htm","http://manager.channel.tbsandbox.com/sid.html"}[index];
		HSF_SERVICE_VERSION = new String[]{"1.0.0.daily","1.0.0","1.0.0","1.0.0.daily"}[index];
		LOGOUT_OVERRIDE_URL = new String[]{"http://login.waptest.taobao.com/logout.htm","http://login.m.taobao.com/logout.htm","http://login.wapa.taobao.com/logout.htm","http://login.waptest.tbsandbox.com/logout.htm"}[index];
		// This overwrites the field's initial value, so the default only holds before init() runs.
		TB_WW_OVERRIDE_URL = new String[]{"http://h5.waptest.taobao.com/ww/index.htm","http://h5.m.taobao.com/ww/index.htm","http://h5.wapa.taobao.com/ww/index.htm","http://h5.waptest.taobao.com/ww/index.htm"}[index];
		TMALL_WW_OVERRIDE_URL = new String[]{"http://im.waptest.taobao.com/ww/ad_ww_dialog.htm", "http://im.m.taobao.com/ww/ad_ww_dialog.htm", "http://im.wapa.taobao.com/ww/ad_ww_dialog.htm", "http://im.waptest.taobao.com/ww/ad_ww_dialog.htm"}[index];
		TOP_GATEWAY_URL = new String[]{"","http://gw.api.taobao.com/router/rest","","http://gw.api.tbsandbox.com/router/rest"}[index];
		// Picks one whole inner array by index: the first three environments share the same three
		// suffixes, and sandbox has a single suffix.
		domains = new String[][]{{".taobao.com",".tmall.com", ".tmall.hk"},{".taobao.com",".tmall.com",".tmall.hk"},{".taobao.com",".tmall.com", ".tmall.hk"},{".tbsandbox.com"}}[index];
		
		TMALL_ORDER_URL = new String[]{"http://buy.waptest.tmall.com/order/confirmOrderWap.htm","http://buy.m.tmall.com/order/confirmOrderWap.htm","http://buy.wapa.tmall.com/order/confirmOrderWap.htm","http://buy.waptest.tmall.com/order/confirmOrderWap.htm"}[index];
		TB_ORDER_URL = new String[]{"http://h5.waptest.taobao.com/awp/base/buy.htm","http://h5.m.taobao.com/awp/base/buy.htm","http://h5.wapa.taobao.com/awp/base/buy.htm","http://h5.waptest.taobao.com/awp/base/buy.htm"}[index];
		SHARE_ORDER_URL = new String[]{"http://h5.waptest.taobao.com/awp/base/order.htm","http://h5.m.taobao.com/awp/base/order.htm","http://h5.wapa.taobao.com/awp/base/order.htm","http://h5.waptest.taobao.com/awp/base/order.htm"}[index];
		SHOW_CART_URL = new String[]{"http://h5.waptest.taobao.com/awp/base/bag.htm","http://h5.m.taobao.com/awp/base/bag.htm","http://h5.wapa.taobao.com/awp/base/bag.htm","http://h5.waptest.taobao.com/awp/base/bag.htm"}[index];
		// Assigns a field declared at the end of the class, which is fine because static field
		// order does not matter inside a method.
		SHOW_CART_URL_BAK = new String[]{"http://h5.waptest.taobao.com/awp/base/cart.htm","http://h5.m.taobao.com/awp/base/cart.htm","http://h5.wapa.taobao.com/awp/base/cart.htm","http://h5.waptest.taobao.com/awp/base/cart.htm"}[index];
		PURE_TB_ITEM_DETAIL_URL = new String[]{"http://h5.waptest.taobao.com/cm/snap/index.html","http://h5.m.taobao.com/cm/snap/index.html","http://h5.wapa.taobao.com/cm/snap/index.html","http://h5.waptest.tbsandbox.com/cm/snap/index.html"}[index];
		PURE_TMALL_ITEM_DETAIL_URL = new String[]{"http://detail.waptest.tmall.com/item.htm", "http://detail.m.tmall.com/item.htm", "http://detail.wapa.tmall.com/item.htm", "http://detail.tmall.waptest.tbsandbox.com/item.htm"}[index];
		
		// Reached only after every field above has been assigned, passing this class's simple
		// name, the result of TimeUtil.tickElapsed() and a fixed "success" marker.
		TimeUtil.buildKey(TAG, TimeUtil.tickElapsed(), "success");
	}
	public static String SHOW_CART_URL_BAK;
	
}
