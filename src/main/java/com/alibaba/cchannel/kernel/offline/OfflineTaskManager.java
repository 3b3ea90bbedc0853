/*
 * Holds offline tasks until they can be delivered: PersistedTask instances go to a SQLite store
 * under the app's storage directory, and other tasks go to an in-memory list, with one lock
 * guarding both. dispatch takes a snapshot of both sources and posts one OfflineTaskRunner per
 * task to a Handler. Each runner removes its task only after it has executed.
 */
package com.alibaba.cchannel.kernel.offline;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.cchannel.kernel.persistence.AttachStore;
import com.alibaba.cchannel.kernel.persistence.sqlite.DBOpenHelper;
import com.alibaba.cchannel.kernel.persistence.sqlite.SqliteTaskStore;
import com.alibaba.cchannel.utils.StorageUtils;
import com.alibaba.cpush.client.PushCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class OfflineTaskManager {

	/** 队列加锁 */
	Object lock = new Object();

	/** 本地持久化Task */
	SqliteTaskStore taskStore;

	/** 内存中的Task */
	List<OfflineTask> pendingTasks = new ArrayList<OfflineTask>();

	/** 绑定application的托管类 */
	private AttachStore attachStore;

	private final Context context;

	public OfflineTaskManager(Context context) {
		this.context = context;

		String pathToDatabase = StorageUtils.getStorageDir(context).getAbsolutePath() + File.separator + "database"
				+ File.separator + "cpush_data.db";

		DBOpenHelper dbHelper = new DBOpenHelper(context, pathToDatabase);

		this.taskStore = new SqliteTaskStore(dbHelper);
		this.attachStore = new AttachStore(context);

		Log.i("CloudChannel", "init sqlite db success");
	}

	/**
	 * Returns this so calls can be chained; the task's runtime type decides between the store and
	 * the list.
	 */
	public final OfflineTaskManager addTask(OfflineTask task) {
		Log.i("CloudChannel", "OfflineTaskManager: add task ...");
		synchronized (lock) {
			if (task instanceof PersistedTask) {
				this.taskStore.saveTask((PersistedTask) task);
			} else {
				this.pendingTasks.add(task);
			}
		}
		return this;
	}

	public final AttachStore getAttachStore() {
		return this.attachStore;
	}

	public final void dispatch(PushCallback callback, Handler handler) {
		List<OfflineTask> tasks;
		synchronized (lock) {
			// pendingTasks
			tasks = new ArrayList<OfflineTask>(pendingTasks);

			List<PersistedTask> persistedTasks = this.taskStore.getTasks();
			if (persistedTasks != null && persistedTasks.size() > 0) {
				tasks.addAll(persistedTasks);
			}
		}

		for (OfflineTask task : tasks) {
			handler.post(new OfflineTaskRunner(this, task, callback));
		}
	}
}
