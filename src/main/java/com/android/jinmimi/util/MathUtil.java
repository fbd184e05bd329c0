/*
 * Rounds an amount half-up to two decimals and returns it as plain text.
 */
package com.android.jinmimi.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示：传入以元为单位的数（接口的分 / 100），保留两位小数，如 1234.5 -> "1234.50"
 */
public class MathUtil {

    /**
     * BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds to
     * "2.68". NaN or infinity throws NumberFormatException.
     */
    public static String convertToString(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
