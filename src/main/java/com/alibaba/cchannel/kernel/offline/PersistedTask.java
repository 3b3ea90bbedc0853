/*
 * Base for offline tasks stored through SqliteTaskStore; a subclass's fields are written into the
 * stored blob, while the id stays outside it.
 */
package com.alibaba.cchannel.kernel.offline;

import java.io.Serializable;

/**
 * An offline task that is kept in SQLite, serialized, so that it survives a restart. Its id is
 * the row id the store gave it.
 */
public abstract class PersistedTask implements OfflineTask, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so the row id is never written into the blob; the store sets it after inserting
	 * and after each read, and it is 0 until then.
	 */
	private transient long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
