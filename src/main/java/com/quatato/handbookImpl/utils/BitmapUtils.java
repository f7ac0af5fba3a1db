package com.quatato.handbookImpl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewParent;

import androidx.exifinterface.media.ExifInterface;

import com.quatato.drawingboard.util.ImageUtils;
import com.quatato.handbookImpl.listener.OnSavePictureListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具
 * <p>
 * Files are always written as PNG, whatever the file name's extension, because cut-outs and
 * stickers carry transparency. The listener versions save synchronously and report on the
 * calling thread.
 */
public class BitmapUtils {

    /**
     * Longest side a bitmap decoded for display may have; bigger pictures are sampled down.
     */
    private static final int MAX_DECODE_SIZE = 2048;

    /**
     * Throws even when called through reflection, so no instance can exist.
     */
    private BitmapUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 保存图片, then reports (success, path).
     */
    public static void saveBitmap(Bitmap bitmap, String path, OnSavePictureListener listener) {
        boolean ok = writePng(bitmap, path);
        if (listener != null) {
            listener.onSaveFile(ok, path);
        }
    }

    /**
     * 保存图片; returns the path, or null when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        return writePng(bitmap, path) ? path : null;
    }

    /**
     * 保存封面
     */
    public static boolean saveCoverBitmap(Bitmap bitmap, String path) {
        return writePng(bitmap, path);
    }

    /**
     * 保存到相册: writes the picture to path, then adds a copy to the system gallery. The result
     * reports the write to path; a gallery that refuses the copy does not fail it.
     */
    @SuppressWarnings("deprecation")
    public static void saveDCIMBitmap(Bitmap bitmap, String path, OnSavePictureListener listener) {
        boolean ok = writePng(bitmap, path);
        // The gallery copy is made only after a successful write, from the written file.
        if (ok) {
            try {
                File file = new File(path);
                MediaStore.Images.Media.insertImage(Utils.getApp().getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onSaveFile(ok, path);
        }
    }

    /**
     * 读取图片用于显示: decodes the file, sampled down by powers of two while its longest side is
     * above 2048 px; null when the file cannot be decoded.
     */
    public static Bitmap getBitmapWithStream(String path) {
        return FileUtils.isFileExists(path) ? ImageUtils.createBitmapFromPath(path, MAX_DECODE_SIZE, MAX_DECODE_SIZE) : null;
    }

    /**
     * 读取原图: decodes the file at its full size; null when it cannot be decoded.
     */
    public static Bitmap getOBitmapWithStream(String path) {
        if (!FileUtils.isFileExists(path)) {
            return null;
        }
        // Default options mean no sampling, and ARGB_8888 uses 4 bytes per pixel. A 4000×3000
        // photo takes 4000 × 3000 × 4 = 48 MB.
        return decodeStream(path, new BitmapFactory.Options());
    }

    /**
     * 圆角图片: a copy with its corners rounded by radius px, the outside transparent.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        // ARGB_8888 so the cut-off corners can be transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first as the mask. SRC_IN then keeps the picture only
        // where the mask is opaque, so the two draws must stay in this order.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 圆形图片: the largest centred circle, on a square of the shorter side.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centre-crop offset: for 400×300 the size is 300, left is 50 and top is 0.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * 加相框: the frame resource at its decoded size, with the picture drawn under it at
     * (left, top), the offset of the frame's window; the picture must already fit the window.
     */
    public static Bitmap addFrame(Context context, Bitmap bitmap, int frameRes, float left, float top) {
        Bitmap frame = decodeBitmap(context, frameRes);
        Bitmap output = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The picture goes first, so the frame covers it and shows it only through its transparent
        // window.
        canvas.drawBitmap(bitmap, left, top, paint);
        canvas.drawBitmap(frame, 0, 0, paint);
        // Only the decoded frame is recycled; the caller's bitmap and the returned output stay
        // usable.
        frame.recycle();
        return output;
    }

    /**
     * 解码资源图片, scaled for the screen density as an ImageView would show it.
     */
    public static Bitmap decodeBitmap(Context context, int res) {
        return BitmapFactory.decodeResource(context.getResources(), res);
    }

    /**
     * 视图截图: draws the part of view that its parent shows when scrolled left px to the right
     * (the screen width when the parent has no size yet), at the view's full height.
     */
    public static Bitmap getViewBitmap(View view, int left) {
        int width = 0;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            width = ((View) parent).getWidth();
        }
        if (width <= 0) {
            width = view.getResources().getDisplayMetrics().widthPixels;
        }
        // Example: parent 1080 px, view 3000 px, left 2400 gives min(1080, 600) = 600. The floor
        // of 1 keeps createBitmap from getting a zero size, which it rejects.
        width = Math.max(1, Math.min(width, view.getWidth() - left));
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the view left by left px, so the part starting at x = left lands at x = 0 of the
        // bitmap.
        canvas.translate(-left, 0);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 读取图片旋转角度 from the file's EXIF orientation: 0, 90, 180 or 270.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A file whose EXIF cannot be read is treated as not rotated.
            return 0;
        }
    }

    /**
     * 旋转图片 clockwise by angle degrees; angle 0 returns the same bitmap.
     */
    public static Bitmap rotateImageView(int angle, Bitmap bitmap) {
        return ImageUtils.rotate(bitmap, angle, false);
    }

    private static Bitmap decodeStream(String path, BitmapFactory.Options options) {
        InputStream is = null;
        try {
            is = new FileInputStream(path);
            // BitmapFactory returns null when the data is not a decodable image.
            return BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static boolean writePng(Bitmap bitmap, String path) {
        // A null bitmap or an empty path reports false without touching the disk.
        if (bitmap == null || StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // createFile also makes the missing parent directories.
        if (!FileUtils.createFile(file)) {
            return false;
        }
        OutputStream os = null;
        try {
            // append is false, so an existing file is truncated and replaced.
            os = new FileOutputStream(file, false);
            // PNG is lossless; Android ignores the quality value 100 for it.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
