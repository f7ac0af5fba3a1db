package com.quatato.handbookImpl.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具
 * <p>
 * One preference file for the whole app. Writes use apply(), so they are visible to every later
 * read at once and reach the disk in the background.
 */
public class SPUtils {

    /**
     * 存储文件名
     */
    private static final String SP_NAME = "handbook_sp";

    private static volatile SPUtils sInstance;

    private final Application app;
    private final SharedPreferences sp;

    private SPUtils(Application app) {
        this.app = app;
        this.sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs Utils.init(Application) to have run, since the file is opened with the application
     * context. A new Application (as in a fresh process) gets a fresh instance.
     */
    public static SPUtils getInstance() {
        Application current = Utils.getApp();
        SPUtils instance = sInstance;
        // Applications are compared by identity. After Utils.init switches to another Application,
        // the cached instance still holds the old one's preferences, so it is replaced.
        if (instance == null || instance.app != current) {
            // Double-checked locking. The volatile field publishes a fully built instance to other
            // threads, and the second read under the lock stops two threads from each building
            // one.
            synchronized (SPUtils.class) {
                instance = sInstance;
                if (instance == null || instance.app != current) {
                    instance = new SPUtils(current);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Each put opens and applies its own edit. Several puts in a row are separate writes, not one
     * transaction.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Returns "" when the key is missing.
     */
    public String getString(String key) {
        // A stored "" and a missing key give the same result, so the two cannot be told apart
        // here.
        return sp.getString(key, "");
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /**
     * Returns false when the key is missing.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }
}
