/*
 * Stand-in for the Taobao wireless security guard SDK, a native on-device component that can't be had
 * here. Only the members the project calls; see SecurityGuardManager.
 */
package com.taobao.wireless.security.sdk;

import java.util.Map;

/** The parameters of a signing request. */
public class SecurityGuardParamContext {

	public String appKey;

	public Map<String, String> paramMap;

	public int requestType;
}
