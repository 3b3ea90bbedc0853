/*
 * Recursive walks that measure or delete folders, plus helpers that make sure a file's folders
 * exist before it is written.
 */
package com.zentelor.stylist.utils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the cache and for the files a crop writes into.
 */
public class FileUtils {
    /** Bytes of all files under dir, 0 for a missing dir. */
    public static long getDirSize(File dir) {
        long size = 0;
        // listFiles returns null for a missing path or a plain file, which yields a size of 0.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    /** Deletes everything under path, and path itself unless keepDir. */
    public static void deleteDir(String path, boolean keepDir) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children are deleted depth-first before their folder, because File.delete fails
                // on a non-empty directory.
                deleteDir(file.getAbsolutePath(), false);
            }
        }
        if (!keepDir) {
            dir.delete();
        }
    }

    /** Creates the file, and its folders, as an empty file if it does not exist. */
    public static void createFile(File file) {
        prepareFile(file);
        try {
            // createNewFile leaves an existing file untouched and returns false; an IOException is
            // only printed.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Makes the folders the file goes into. */
    public static void prepareFile(File file) {
        // mkdirs does nothing when the folders already exist.
        file.getParentFile().mkdirs();
    }
}
