package com.quatato.handbookImpl.utils.compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.quatato.handbookImpl.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片压缩
 * <p>
 * Compresses pictures on a background thread: the picture is decoded with a power-of-two sample
 * size so that its longer side stays at or above 1280 px wherever possible, turned upright from
 * its EXIF orientation, and written as JPEG (quality 80; PNG when it has transparency) into the
 * output directory. Pictures up to ignoreKb kilobytes are passed back unchanged. Results come
 * back on the main thread.
 */
public class LuBanUtil {

    /**
     * 压缩后长边的下限(px), as long as the original is larger
     */
    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 压缩单张图片
     *
     * @param outDir   output directory, ending with "/" or not
     * @param ignoreKb files of at most this size (KB) are not compressed
     */
    public void LuBan(Context context, String outDir, int ignoreKb, String path, OnCompressListener listener) {
        LuBan(context, outDir, ignoreKb, Collections.singletonList(path), listener);
    }

    /**
     * 压缩多张图片: onSuccess or onError once per path, in order.
     */
    public void LuBan(Context context, final String outDir, final int ignoreKb, List<String> paths, final OnCompressListener listener) {
        // Copied before the worker starts. Later changes to the caller's list do not change which
        // pictures are compressed.
        final List<String> list = new ArrayList<>(paths);
        // Posted to the same main handler as the results and before the worker starts. onStart
        // therefore always runs before any onSuccess or onError.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    try {
                        // The index goes into the file name, so pictures finished in the same
                        // millisecond still get distinct files.
                        final File file = compress(list.get(i), outDir, ignoreKb, i);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(file);
                            }
                        });
                    } catch (final Throwable e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }
        }, "LuBanUtil").start();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static File compress(String path, String outDir, int ignoreKb, int index) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("picture not found: " + path);
        }
        // The size is widened to long before multiplying, because ignoreKb * 1024 in int overflows
        // above 2,097,151. Example: ignoreKb 100 returns files of up to 102,400 bytes as the
        // original File, not a copy.
        if (source.length() <= ignoreKb * 1024L) {
            return source;
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the header into bounds; no pixel memory is allocated.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // Example: a 5000 px long side gives 5000/2 = 2500 ≥ 1280, so sample becomes 2. Then
        // 5000/4 = 1250 < 1280 stops the loop, and the picture decodes at 2500 px. A 2000 px
        // picture keeps sample 1.
        while (longSide / (sample * 2) >= TARGET_LONG_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        // Rotation runs after sampling, so it works on the smaller bitmap.
        bitmap = BitmapUtils.rotateImageView(BitmapUtils.readPictureDegree(path), bitmap);

        File dir = new File(outDir);
        // Fails only when the directory is missing and cannot be created. An existing directory is
        // used as it is.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + outDir);
        }
        // A picture with transparency (a PNG cut-out) stays PNG, since JPEG would turn it black.
        boolean keepAlpha = "image/png".equals(bounds.outMimeType) && bitmap.hasAlpha();
        File out = new File(dir, "luban_" + System.currentTimeMillis() + "_" + index + (keepAlpha ? ".png" : ".jpg"));
        OutputStream os = new FileOutputStream(out);
        try {
            // PNG is lossless, so the quality value only matters for JPEG.
            if (!bitmap.compress(keepAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            // The stream is closed and the bitmap recycled whether or not the write succeeded.
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
