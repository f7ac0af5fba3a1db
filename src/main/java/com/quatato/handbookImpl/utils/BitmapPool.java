/*
 * Keeps decoded bitmaps in a process-wide map keyed by string id so they can be fetched again
 * instead of reloaded. clearAll recycles every stored bitmap that is not already recycled and then
 * empties the map.
 */
package com.quatato.handbookImpl.utils;

import android.graphics.Bitmap;
import android.util.ArrayMap;

import com.umeng.umcrash.UMCrash;

import java.util.Collection;
import java.util.Map;

/**
 * 图片复用池简介
 */

public class BitmapPool {
    /**
     * 存储Bitmap对象的集合
     */
    private static Map<String, Bitmap> bitmapMap = new ArrayMap<>();

    public static void addBitmap(String resId, Bitmap bitmap) {
        bitmapMap.put(resId, bitmap);
    }

    public static Bitmap getBitmap(String resId) {
        // Returns null for an unknown id.
        return bitmapMap.containsKey(resId) ? bitmapMap.get(resId) : null;
    }

    public static void removeBit(String resId) {
        if (bitmapMap.containsKey(resId))
            bitmapMap.remove(resId);
    }

    public static void clearAll() {
        try {
            Collection<Bitmap> bitmaps = bitmapMap.values();
            for (Bitmap item : bitmaps) {
                if (item != null && !item.isRecycled()) {
                    item.recycle();
                }
            }
            bitmapMap.clear();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
            System.gc();
        }
    }

}
