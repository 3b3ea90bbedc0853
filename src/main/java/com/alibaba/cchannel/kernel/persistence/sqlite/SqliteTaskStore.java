/*
 * Turns persisted tasks into rows and back. saveTask writes Java-serialized bytes and puts the new
 * row id on the task, getTasks reads every row in id order and restores each id, and removeTask
 * deletes one row by id. A row that fails to deserialize is logged and skipped, not deleted.
 */
package com.alibaba.cchannel.kernel.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.alibaba.cchannel.kernel.offline.PersistedTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Persisted offline tasks in SQLite: saved serialized, read back with their row ids, removed by id.
 */
public final class SqliteTaskStore {

	private final DBOpenHelper helper;

	public SqliteTaskStore(DBOpenHelper helper) {
		this.helper = helper;
	}

	public void saveTask(PersistedTask task) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(task);
			// Closing flushes the object stream's buffer, so toByteArray must come after it or the
			// bytes could be incomplete.
			out.close();
			ContentValues values = new ContentValues();
			values.put("task", bytes.toByteArray());
			// insertOrThrow throws on failure instead of returning -1, so a task never receives -1
			// as its id.
			task.setId(helper.getWritableDatabase().insertOrThrow(DBOpenHelper.TASKS, null, values));
		} catch (IOException e) {
			// Only IOException is turned into IllegalArgumentException; database errors pass
			// through unchanged.
			throw new IllegalArgumentException("task not serializable", e);
		}
	}

	public List<PersistedTask> getTasks() {
		List<PersistedTask> tasks = new ArrayList<PersistedTask>();
		Cursor cursor = helper.getReadableDatabase().query(DBOpenHelper.TASKS, new String[] { "id", "task" },
				null, null, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				try {
					ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(1)));
					PersistedTask task = (PersistedTask) in.readObject();
					// The id has to be set here because it is transient and comes back from the
					// blob as 0.
					task.setId(cursor.getLong(0));
					tasks.add(task);
				} catch (Exception e) {
					// An unreadable row stays in the table and is skipped on every later read
					// until removeTask deletes its id.
					Log.e("CloudChannel", "unreadable task " + cursor.getLong(0), e);
				}
			}
		} finally {
			// The finally block closes the cursor even if reading a row or logging throws.
			cursor.close();
		}
		return tasks;
	}

	public void removeTask(long id) {
		helper.getWritableDatabase().delete(DBOpenHelper.TASKS, "id = ?", new String[] { String.valueOf(id) });
	}
}
