package com.quatato.drawingboard.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Unit conversions and the geometry helpers of the board.
 */
public class BoardUtil {

    /**
     * dp to pixels, kept as a float because board sizes are multiples of it.
     */
    public static float dp2px(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rotates (x, y) by degree about (px, py), positive degrees turning clockwise on screen as
     * Canvas.rotate does, writes the result into coords and returns it.
     */
    public static PointF rotatePoint(PointF coords, float degree, float x, float y, float px, float py) {
        // Whole turns, -360 included, return the point unrounded without trigonometry.
        if (degree % 360 == 0) {
            coords.x = x;
            coords.y = y;
            return coords;
        }
        double radian = Math.toRadians(degree);
        double cos = Math.cos(radian);
        double sin = Math.sin(radian);
        // Example: (1, 0) about (0, 0) by 90 gives about (0, 1), downward on screen because y
        // grows downward.
        coords.x = (float) ((x - px) * cos - (y - py) * sin + px);
        coords.y = (float) ((x - px) * sin + (y - py) * cos + py);
        return coords;
    }

    /**
     * The same rotation as rotatePoint, for callers that only need the result in out.
     */
    public static void rotateXY(PointF out, float degree, float x, float y, float px, float py) {
        rotatePoint(out, degree, x, y, px, py);
    }

    /**
     * Scales the rect about (px, py), rounding each edge to the nearest pixel.
     */
    public static void scaleRect(Rect rect, float scale, float px, float py) {
        // Each edge moves to pivot + scale × its distance from the pivot. Example: scale 0.5 about
        // x 50 turns left 0 and right 100 into 25 and 75.
        rect.left = (int) (px - scale * (px - rect.left) + 0.5f);
        rect.right = (int) (px - scale * (px - rect.right) + 0.5f);
        rect.top = (int) (py - scale * (py - rect.top) + 0.5f);
        rect.bottom = (int) (py - scale * (py - rect.bottom) + 0.5f);
    }

    public static void drawCircle(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Rotates the vector (px, py) by ang radians. With changeLength the result is then rescaled
     * to newLength. Returns {x, y}.
     */
    public static double[] rotateVec(float px, float py, double ang, boolean changeLength, double newLength) {
        double[] result = new double[2];
        // ang is in radians, unlike the degrees of rotatePoint.
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (changeLength) {
            // A zero vector has length 0, so with changeLength both results are NaN.
            double length = Math.sqrt(vx * vx + vy * vy);
            vx = vx / length * newLength;
            vy = vy / length * newLength;
        }
        result[0] = vx;
        result[1] = vy;
        return result;
    }

    /**
     * Distance between two points given as {x, y}.
     */
    public static double calculatePointDistance(float[] p1, float[] p2) {
        double dx = p2[0] - p1[0];
        double dy = p2[1] - p1[1];
        return Math.sqrt(dx * dx + dy * dy);
    }
}
