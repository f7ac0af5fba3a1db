package com.quatato.handbookImpl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊变换
 * <p>
 * The picture is first shrunk to a quarter of its size, then blurred with three box-blur passes
 * (close to a Gaussian blur), in plain Java so it works on every device. The result keeps the
 * shrunk size; the ImageView scales it back up, which softens it further.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * ID_BYTES feeds Glide's disk cache key. Change ID whenever the output changes, or earlier
     * cached blurs are reused.
     */
    private static final String ID = "com.quatato.handbookImpl.utils.BlurTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    /**
     * 缩小倍数
     */
    private static final int SAMPLING = 4;
    /**
     * 模糊半径 (px of the shrunk picture)
     */
    private static final int RADIUS = 8;
    private static final int PASSES = 3;

    public BlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: 1000×750 shrinks to 250×187; the floor of 1 covers pictures smaller than
        // SAMPLING px.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        // Glide's pool.get hands back a cleared bitmap, so transparent areas of the source stay
        // transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/SAMPLING fits the whole source into the shrunk bitmap.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels,
        // so the final result is in pixels.
        for (int i = 0; i < PASSES; i++) {
            boxBlur(pixels, buffer, width, height, true);
            boxBlur(buffer, pixels, width, height, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst; pixels beyond the
     * edges repeat the edge pixel.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // With RADIUS 8 each output pixel averages 17 pixels. The largest channel sum is 17 × 255
        // = 4335.
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sums with the window centred on position 0. Indices below 0 clamp
            // to the first pixel.
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int c = src[index(line, clamp(k, length), width, horizontal)];
                // >>> because alpha sits in the sign bit; >> would make it negative.
                a += c >>> 24;
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            // Sliding window: write the current average, then drop the pixel leaving on the left
            // and add the one entering on the right. This is O(length) per line whatever the
            // radius.
            for (int pos = 0; pos < length; pos++) {
                dst[index(line, pos, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[index(line, clamp(pos - RADIUS, length), width, horizontal)];
                int in = src[index(line, clamp(pos + RADIUS + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int pos, int length) {
        return pos < 0 ? 0 : (pos >= length ? length - 1 : pos);
    }

    private static int index(int line, int pos, int width, boolean horizontal) {
        // Row-major: a horizontal pass walks one row; a vertical pass walks one column with stride
        // width.
        return horizontal ? line * width + pos : pos * width + line;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Instances carry no state, so all are equal, consistent with hashCode and the cache key.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
