/*
 * Holds the outcome of a request for an H5 order-confirmation page URL: a success flag, an error
 * code and message, and the URL itself, as public fields that callers set directly.
 */
package com.taobao.tae.sdk.model;

/**
 * 商品h5确认订单url请求返回值
 */
public class H5ConfirmPageUrlResp {
	
	/**
	 * 是否调用成功
	 */
	public boolean success;
	
	/**
	 * 错误码
	 */
	public String errorCode;
	
	/**
	 * 错误消息
	 */
	public String errorMsg;
	
	/**
	 * 确认订单url
	 */
	public String confirmPageURL;

	/**
	 * Lists all four fields in declaration order; a null string prints as "null" because
	 * StringBuilder.append renders null that way.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("H5ConfirmPageUrlResp [success=");
		builder.append(success);
		builder.append(", errorCode=");
		builder.append(errorCode);
		builder.append(", errorMsg=");
		builder.append(errorMsg);
		builder.append(", confirmPageURL=");
		builder.append(confirmPageURL);
		builder.append("]");
		return builder.toString();
	}
}
