/*
 * Small numeric helpers: float add and subtract done through BigDecimal, and a short count label
 * that uses k for thousands and w for ten-thousands.
 */
package com.quatato.handbookImpl.utils;

import com.umeng.umcrash.UMCrash;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 工具类简介
 */

public class CalculationUtils {

    /**
     * 提供(相对)精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static float floatAdd(float v1, float v2) {
        // String.valueOf gives the shortest decimal form of each float, so 0.1f plus 0.2f is
        // summed as 0.1 + 0.2 = 0.3 and returns 0.3f without binary rounding error.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.add(b2).floatValue();
    }

    /**
     * 提供(相对)精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static float floatSubtract(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.subtract(b2).floatValue();
    }

    /**
     * 功能描述：格式化数字,小于1000不变，1000-10000转为k，大于等于10000转为w
     *
     * @param number 格式化之前的数字
     * @return 格式化之后的数字
     */
    public static String getNumberRange(int number) {
        try {
            String text = "";
            String plain = Integer.toString(number);
            DecimalFormat df = new DecimalFormat("#0.0");
            // Examples: 999 stays 999, 1500 gives 1.5k, and 12345 gives 1.2w; negative numbers
            // fall into this first branch unchanged.
            if (number < 1000) {
                text = plain;
            } else if (number < 10000 && number >= 1000) {
                text = df.format(((float) number / 1000)) + "k";
            } else if (number >= 10000) {
                text = df.format(((float) number / 10000)) + "w";
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
            // Any failure yields an empty label.
            return "";
        }

    }
}
