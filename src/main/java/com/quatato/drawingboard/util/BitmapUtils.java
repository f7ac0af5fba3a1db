package com.quatato.drawingboard.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * Fills a page background of any size from a smaller bitmap.
 */
public class BitmapUtils {

    /**
     * Nine-grid stretch: the parts outside the stretch rect keep their size (shrunk only when the
     * target is smaller than them), the middle row and column stretch to fill width × height. A
     * stretch rect of zero width or height stretches a one pixel line there.
     */
    public static Bitmap scale9Grid(Bitmap bitmap, Rect stretch, int width, int height) {
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        // Example: 30 px wide, stretch 10 to 20, target 100. srcX is {0, 10, 20, 30} and dstX is
        // {0, 10, 90, 100}.
        int[] srcX = gridLines(stretch.left, stretch.right, srcW);
        int[] srcY = gridLines(stretch.top, stretch.bottom, srcH);
        int[] dstX = targetLines(srcX, srcW, width);
        int[] dstY = targetLines(srcY, srcH, height);

        // width and height must be above 0, or createBitmap throws.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Rect src = new Rect();
        Rect dst = new Rect();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                src.set(srcX[col], srcY[row], srcX[col + 1], srcY[row + 1]);
                dst.set(dstX[col], dstY[row], dstX[col + 1], dstY[row + 1]);
                // Empty cells are skipped, such as a middle that has been squeezed to nothing.
                if (src.width() > 0 && src.height() > 0 && dst.width() > 0 && dst.height() > 0) {
                    canvas.drawBitmap(bitmap, src, dst, paint);
                }
            }
        }
        return result;
    }

    /**
     * Repeats the bitmap across and down a width × height bitmap, starting at the top left.
     */
    public static Bitmap scaleTile(Bitmap bitmap, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The tiles start at the canvas origin, so the top-left tile is whole.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        canvas.drawRect(0, 0, width, height, paint);
        return result;
    }

    /**
     * The four source lines {0, start, end, size} of one axis, with an empty stretch widened to
     * one pixel.
     */
    private static int[] gridLines(int start, int end, int size) {
        // Clamped to 0..size, and end never lies before start.
        start = Math.max(0, Math.min(start, size));
        end = Math.max(start, Math.min(end, size));
        // Example: size 30 with stretch 30 to 30 becomes 29 to 30. A size of 0 leaves all four
        // lines at 0.
        if (end == start) {
            if (end < size) {
                end++;
            } else if (start > 0) {
                start--;
            }
        }
        return new int[]{0, start, end, size};
    }

    /**
     * The four target lines of one axis: the fixed parts keep their source size, unless together
     * they exceed the target, in which case they shrink in proportion and the middle is empty.
     */
    private static int[] targetLines(int[] src, int srcSize, int target) {
        int head = src[1];
        int tail = srcSize - src[2];
        if (head + tail > target) {
            // Example: head 10, tail 10, target 15. rate is 0.75, head 7, tail 8, so the lines are
            // {0, 7, 7, 15}. tail takes the rounding remainder, so the lines end exactly at
            // target.
            float rate = (float) target / (head + tail);
            head = (int) (head * rate);
            tail = target - head;
        }
        return new int[]{0, head, target - tail, target};
    }
}
