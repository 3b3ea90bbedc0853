/*
 * Single place that resolves the channel's storage root, to Context.getFilesDir.
 */
package com.alibaba.cchannel.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {

	/** The app's private files folder, under which the channel keeps its data. */
	public static File getStorageDir(Context context) {
		return context.getFilesDir();
	}
}
