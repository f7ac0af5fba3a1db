/*
 * Measures and clears the app's cache in three places: the internal cache dir, the external cache
 * dir when external storage is mounted, and the folder from FileUtils.getCachePath.
 * getTotalCacheSize adds up the three with the recursive getFolderSize and turns the byte total
 * into text with getFormatSize. clearAllCache removes the same three places. One shared instance
 * holds the application context.
 */
package com.quatato.handbookImpl.utils;

import android.content.Context;
import android.os.Environment;

import com.umeng.umcrash.UMCrash;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理工具简介
 */

public class CacheUtil {
    private Context context;
    public static CacheUtil caCheUtil;

    /**
     * The first caller's context creates the instance; contexts passed on later calls are ignored.
     */
    public static CacheUtil getInstance(Context context) {
        if (caCheUtil == null) {
            synchronized (CacheUtil.class) {
                if (caCheUtil == null) {
                    caCheUtil = new CacheUtil(context);
                }
            }
        }
        return caCheUtil;
    }

    public CacheUtil(Context context) {
        // Keeps the application context so the shared instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 获取缓存大小
     *
     * @return
     * @throws Exception
     */
    public String getTotalCacheSize() throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment
                .MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }

        File file = new File(FileUtils.getCachePath());
        cacheSize += getFolderSize(file);

        return getFormatSize(cacheSize);
    }

    /**
     * 删除缓存
     */
    public void clearAllCache() {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment
                .MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
        try {
            File file = new File(FileUtils.getCachePath());
            // The custom cache folder is deleted through FileUtils, and any failure is logged to
            // UMCrash instead of thrown.
            FileUtils.deleteDir(file);
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    /*
    删除文件文件夹下缓存
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                // Children are removed depth first because a directory can only be deleted once it
                // is empty; the first failure stops the walk and returns false.
                boolean success = deleteDir(new File(dir,
                        children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /*
    获取文件夹大小
     */
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList != null)
                if (file.length() > 0) {
                    for (int i = 0; i < fileList.length; i++) {
                        if (fileList[i].isDirectory()) {
                            size += getFolderSize(fileList[i]);
                        } else {
                            size += fileList[i].length();
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /*
    格式化显示文件大小
     */
    public String getFormatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit where the value is at least 1.
        // For example, 1536 gives 1.5 KB and prints 1.50KB, while 500 prints 500.0Byte because
        // size is a double.
        double kbSize = size / 1024;
        if (kbSize < 1) {
            return size + "Byte";
        }
        double mbSize = kbSize / 1024;
        if (mbSize < 1) {
            // Going through Double.toString keeps the short decimal form before rounding half up
            // to two places.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kbSize));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gbSize = mbSize / 1024;
        if (gbSize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mbSize));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double tbSize = gbSize / 1024;
        if (tbSize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gbSize));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        } else {
            BigDecimal bigDecimal = new BigDecimal(tbSize);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }
}
