/*
 * Measures and empties the app's cache directories. getTotalCacheSize adds up the internal cache
 * recursively, adds the external cache when external storage is mounted, and formats the byte
 * count with a unit. clearAllCache walks the same directories under the same mounted check, so the
 * size shown and the files deleted cover the same folders.
 */
package cn.telriza.zpstock.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除：应用的内部缓存目录，外部存储已挂载时还包括外部缓存目录。
 */
public class CacheDataManager {

    /**
     * 缓存总大小，例如 "0K"、"512.5KB"、"1.5MB"。
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize then counts 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清空两个缓存目录里的内容，目录本身保留。
     */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDirContent(context.getExternalCacheDir());
        }
    }

    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null when the directory cannot be read, so there is nothing to walk.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            if (child.isDirectory()) {
                deleteDirContent(child);
            }
            // The result of delete is ignored, so a file that cannot be removed stays and is
            // counted in the next size.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Below 1 KB the size shows as "0K"; larger sizes keep up to two decimals, e.g. 1536 KB gives
     * "1.5MB".
     */
    private static String getFormatSize(double size) {
        // Example: 524800 bytes gives 512.5 KB, which is under 1024, so the result is "512.5KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Going through Double.toString keeps the digits that are printed; half-up rounding to two
        // places and then stripping zeros turns 1.50 into "1.5" and 2.00 into "2".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
