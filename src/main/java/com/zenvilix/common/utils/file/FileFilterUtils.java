/*
 * Supplies a FileFilter, usable with File.listFiles, that keeps only regular files whose names
 * start with backup_ and end with .bin.
 */
package com.zenvilix.common.utils.file;

import java.io.File;
import java.io.FileFilter;

/**
 * File filters.
 */
public class FileFilterUtils {

    private FileFilterUtils() {
    }

    /**
     * Accepts backup files: regular files named backup_*.bin.
     */
    public static class BackFileFilter implements FileFilter {

        @Override
        public boolean accept(File file) {
            String name = file.getName();
            // The isFile check rejects directories even when they carry a backup-like name.
            return file.isFile() && name.startsWith("backup_") && name.endsWith(".bin");
        }
    }
}
