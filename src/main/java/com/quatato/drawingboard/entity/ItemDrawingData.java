/*
 * Extends ItemBaseData with an optional Bitmap. The constructors and the static copy build new
 * instances whose base fields come from ItemBaseData.copy.
 */
package com.quatato.drawingboard.entity;

import android.graphics.Bitmap;

public class ItemDrawingData extends ItemBaseData {

    private Bitmap bitmap;

    public ItemDrawingData() {
    }

    public ItemDrawingData(ItemBaseData data) {
        copy(data);
        this.bitmap = null;
    }

    public ItemDrawingData(ItemBaseData data, Bitmap bitmap) {
        copy(data);
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    /**
     * Returns null for null input; the new instance shares the same Bitmap object as data.
     */
    public static ItemDrawingData copy(ItemDrawingData data) {
        if (data == null) return null;
        ItemDrawingData info = new ItemDrawingData();
        // The cast selects the inherited instance copy(ItemBaseData). Without it, the static
        // copy(ItemDrawingData) overload is the closer match and would be called again.
        info.copy((ItemBaseData) data);
        if (data.bitmap != null) {
            try {

                info.bitmap = data.bitmap;

            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return info;
    }
}
