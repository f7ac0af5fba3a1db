package com.quatato.handbookImpl.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Glide 矩阵变换: applies a fixed Matrix (for the scene, the background's scale) to the loaded
 * bitmap, so items get the same scale as the background they sit on.
 */
public class TransformationUtil extends BitmapTransformation {

    private static final String ID = "com.quatato.handbookImpl.utils.TransformationUtil.1";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final Matrix matrix;
    /**
     * The matrix values at construction time; they make up the cache key.
     */
    private final float[] values = new float[9];

    public TransformationUtil(Matrix matrix) {
        // The matrix is copied, so later changes to the caller's Matrix cannot make the transform
        // differ from its cache key.
        this.matrix = new Matrix(matrix);
        this.matrix.getValues(values);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // An identity matrix returns the input bitmap itself and allocates nothing.
        if (matrix.isIdentity()) {
            return toTransform;
        }
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 9 floats × 4 bytes = 36 bytes, written after the ID bytes. Matrices that differ in any
        // value give different disk cache keys.
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (float v : values) {
            buffer.putFloat(v);
        }
        messageDigest.update(buffer.array());
    }

    @Override
    public boolean equals(Object o) {
        // Uses only the snapshot values, matching updateDiskCacheKey. Glide relies on equals and
        // hashCode for its memory cache key, so the three must stay consistent.
        return o instanceof TransformationUtil && Arrays.equals(values, ((TransformationUtil) o).values);
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Arrays.hashCode(values);
    }
}
