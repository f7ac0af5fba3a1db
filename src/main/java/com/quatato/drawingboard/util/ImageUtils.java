package com.quatato.drawingboard.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Bitmap loading and rotation.
 */
public class ImageUtils {

    /**
     * Rotates the bitmap clockwise by degree. A multiple of 360 returns the same bitmap. With
     * recycle the source is recycled once a new bitmap has been made.
     */
    public static Bitmap rotate(Bitmap bitmap, int degree, boolean recycle) {
        // A null bitmap or a whole number of turns, negative ones included, comes back as it is,
        // so nothing is recycled.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // createBitmap sizes the result to the rotated bounds, so 90 or 270 swaps width and
        // height. The filter smooths angles that are not right angles.
        matrix.setRotate(degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the source itself, and recycling it then would destroy the
        // result.
        if (recycle && rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Decodes an image file, sampled down by powers of two until it fits maxWidth × maxHeight, so
     * large photos are never decoded at full size. Returns null when the file cannot be decoded.
     */
    public static Bitmap createBitmapFromPath(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Integer division: a 4000×3000 photo with limits 1080×1920 goes 1, 2, 4, and at 4 it is
        // 1000×750, which fits.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }
}
