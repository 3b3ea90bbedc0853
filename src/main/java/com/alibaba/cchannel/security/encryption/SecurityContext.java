/*
 * Eager singleton: the single instance and its KeyStoreServiceProvider are created when the class
 * loads, so every caller shares one provider and whatever keys are loaded into it.
 */
package com.alibaba.cchannel.security.encryption;

import com.alibaba.cchannel.security.encryption.provider.KeyStoreServiceProvider;

/**
 * The process's crypto provider; its keys are loaded with {@code getProvider().init(...)}.
 */
public final class SecurityContext {

	private static final SecurityContext INSTANCE = new SecurityContext();

	private final SecurityServiceProvider provider = new KeyStoreServiceProvider();

	public static SecurityContext getInstance() {
		return INSTANCE;
	}

	public SecurityServiceProvider getProvider() {
		return provider;
	}
}
