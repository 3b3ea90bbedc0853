/*
 * Runs one dispatched task with the callback on the Handler's thread, then removes it under the
 * manager's lock from whichever source it came from.
 */
package com.alibaba.cchannel.kernel.offline;

import android.util.Log;

import com.alibaba.cpush.client.PushCallback;

final class OfflineTaskRunner implements Runnable {

	final OfflineTaskManager manager;

	final OfflineTask task;

	final PushCallback callback;

	OfflineTaskRunner(OfflineTaskManager manager, OfflineTask task, PushCallback callback) {
		this.manager = manager;
		this.task = task;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {

			// If execute throws, the removal below is skipped and the task stays queued; the error
			// is only logged.
			task.execute(callback);

			synchronized (manager.lock) {
				if (task instanceof PersistedTask) {
					manager.taskStore.removeTask(((PersistedTask)task).getId());
				} else {
					manager.pendingTasks.remove(task);
				}
			}

		} catch (Throwable ex) {
			Log.e("CloudChannel", "ex", ex);
		}
	}
}
