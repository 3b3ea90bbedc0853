/*
 * Resource for an HSF call: it names the interface and method to invoke and whether the call is
 * secure, and its constructor sets the type to HSF.
 */
package com.alibaba.cchannel.registry.metainfo;

public final class HsfResource extends Resource {

	private String interfaceName;

	private String methodName;

	private boolean secure;

	public HsfResource() {
		setResourceType(ResourceType.HSF);
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public boolean isSecure() {
		return secure;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}
}
