/*
 * Turns board items into serializable records and back, maps pens and shapes to integer codes, and
 * adds or subtracts floats through decimal arithmetic. getItems and getViews run in opposite
 * directions: getItems packs each item's data into a SerializeData record, and getViews rebuilds
 * ItemBaseData from such records. The code methods compare arguments by identity against the
 * BoardPen and BoardShape constants. All methods are static and share no state.
 */
package com.quatato.drawingboard.util;

import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.core.IBoardPen;
import com.quatato.drawingboard.core.IBoardShape;
import com.quatato.drawingboard.entity.ItemBaseData;
import com.quatato.drawingboard.entity.SerializeData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataUtil {
    private List<ItemBaseData> itemList = new ArrayList<>();

    /**
     * Output keeps the input order. A null list throws, while an empty list gives an empty result.
     */
    public static List<SerializeData> getItems(List<IBoardItem> items) {
        List<SerializeData> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(SerializeData.create(items.get(i).getItemData()));
        }
        return list;
    }

    public static List<ItemBaseData> getViews(List<SerializeData> items) {
        List<ItemBaseData> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(ItemBaseData.create(items.get(i)));
        }
        return list;
    }

    /**
     * Identity checks mean any other pen, including null, falls through to code 0.
     */
    public static int getPenType(IBoardPen pen) {
        if (pen == BoardPen.BRUSH) {
            return 1;
        } else if (pen == BoardPen.TEXT) {
            return 2;
        } else if (pen == BoardPen.BITMAP) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Any unlisted code, including the 0 that getPenType gives for unknown pens, comes back as
     * TEXT, so such pens do not survive a round trip unchanged.
     */
    public static IBoardPen getPenWithType(int type) {
        switch (type) {
            case 1:
                return BoardPen.BRUSH;
            case 2:
                return BoardPen.TEXT;
            case 3:
                return BoardPen.BITMAP;
            default:
                return BoardPen.TEXT;
        }
    }

    /**
     * Codes run from 1 to 7 in the order checked here, and any other shape, including null, gives
     * 0.
     */
    public static int getShapeType(IBoardShape shape) {
        if (shape == BoardShape.HAND_WRITE) {
            return 1;
        } else if (shape == BoardShape.ARROW) {
            return 2;
        } else if (shape == BoardShape.LINE) {
            return 3;
        } else if (shape == BoardShape.FILL_CIRCLE) {
            return 4;
        } else if (shape == BoardShape.HOLLOW_CIRCLE) {
            return 5;
        } else if (shape == BoardShape.FILL_RECT) {
            return 6;
        } else if (shape == BoardShape.HOLLOW_RECT) {
            return 7;
        } else {
            return 0;
        }
    }

    public static IBoardShape getShapeWithType() {
        return BoardShape.HAND_WRITE;
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static float floatAdd(float v1, float v2) {
        // String.valueOf gives the shortest decimal that identifies each float, so 0.1f and 0.2f
        // become exactly 0.1 and 0.2, which add to 0.3 before rounding back to float. NaN or
        // infinite input throws NumberFormatException here.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.add(b2).floatValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static float floatSubtract(float v1, float v2) {
        // Uses the same decimal-string conversion as floatAdd, so the same NaN and infinity rule
        // applies.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.subtract(b2).floatValue();
    }
}
