/*
 * Stand-in for the Taobao wireless security guard SDK, a native on-device component that can't be had
 * here. Only the members the project calls; see SecurityGuardManager.
 */
package com.taobao.wireless.security.sdk.securesignature;

import com.taobao.wireless.security.sdk.SecurityGuardParamContext;

/** Signs a request's INPUT text with the secret named by its SEEDKEY. */
public interface ISecureSignatureComponent {

	String signRequest(SecurityGuardParamContext context);
}
