package com.solnerex.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic (results rounded half up). */
public class AppBigDecimal {
    public static String divide(String a, String b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double divide(int a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double substract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static String substract(String a, String b, int scale) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
