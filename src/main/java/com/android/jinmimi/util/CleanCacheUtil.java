/*
 * Measures and empties the app's internal cache directory, plus the external one when external
 * storage is mounted. getTotalCacheSize sums file lengths across both trees recursively.
 * clearAllCache deletes their contents depth-first but keeps the two top directories.
 */
package com.android.jinmimi.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部 cache 目录和外部 cache 目录）的大小与清除
 */
public class CleanCacheUtil {

    // 缓存大小，如 "1.25M"
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only while storage is mounted. getFolderSize also accepts a
        // null getExternalCacheDir and returns 0 for it.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Bytes become megabytes rounded half-up to two places. For example, 1310720 bytes → 1.25
        // → "1.25M", and an empty cache gives "0.00M".
        return BigDecimal.valueOf(size / 1024.0 / 1024.0).setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes. A plain file adds its length, and a directory
        // adds the recursive sum of its children.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when a directory cannot be read, in which case that directory
        // counts as empty instead of throwing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    // 删除目录中的内容（保留目录本身）
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // A subdirectory is emptied before f.delete, because File.delete fails on a
                // non-empty directory. The boolean result of each delete is ignored.
                if (f.isDirectory()) {
                    deleteDir(f);
                }
                f.delete();
            }
        }
    }
}
