/*
 * SQLiteOpenHelper at schema version 1 over a single table of rows holding an id and serialized
 * task bytes, which SqliteTaskStore reads and writes.
 */
package com.alibaba.cchannel.kernel.persistence.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Opens the channel's database at an absolute path, making its folder first. One table holds
 * the persisted offline tasks, each serialized into a blob.
 */
public final class DBOpenHelper extends SQLiteOpenHelper {

	static final String TASKS = "offline_task";

	public DBOpenHelper(Context context, String path) {
		// Passing a full path as the name makes Android open the file at that path; the null
		// factory means default cursors are used.
		super(context, path, null, 1);
		// The helper opens the database lazily, so creating the parent folders here means the
		// first getWritableDatabase can create the file.
		new File(path).getParentFile().mkdirs();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT keeps ids rising and never reuses them after deletes, so ordering by id
		// gives insertion order.
		db.execSQL("CREATE TABLE " + TASKS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, task BLOB NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
