/*
 * Single-method contract for deferred channel work: execute receives the app's PushCallback and
 * may throw any exception.
 */
package com.alibaba.cchannel.kernel.offline;

import com.alibaba.cpush.client.PushCallback;

/**
 * A channel action kept until it can run; it is dropped once {@link #execute} returns normally.
 */
public interface OfflineTask {

	void execute(PushCallback callback) throws Exception;
}
