package com.solnerex.baselibrary.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Display formatting of calories, distances and counts. */
public class NumberConverter {
    /** At most two decimals, no trailing zeros: 12.5f gives "12.5", 100 gives "100". */
    public static String formatNumberShow(Number n) {
        BigDecimal d = new BigDecimal(n.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /** Whole number for chart bar labels. */
    public static String formatBarValueShow(float f) {
        return formatScale(f, 0);
    }

    /** Exactly scale decimals: formatScale(12.5f, 2) gives "12.50". */
    public static String formatScale(Number n, int scale) {
        return new BigDecimal(n.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
