// Stand-in for the com.szx utility library's BigDecimalUtils: lenient number parsing and plain formatting.
package com.szx.common.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /** The number in the text; 0 when it is empty or not a number. */
    public static BigDecimal string2BigDecimal0(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** The number in the text; 1 when it is empty, not a number or zero (it serves as a divisor). */
    public static BigDecimal string2BigDecimal1(String s) {
        BigDecimal value = string2BigDecimal0(s);
        return value.signum() == 0 ? BigDecimal.ONE : value;
    }

    public static BigDecimal object2BigDecimal0(Object o) {
        if (o instanceof BigDecimal) {
            return (BigDecimal) o;
        }
        return string2BigDecimal0(o == null ? null : o.toString());
    }

    /** The number as plain text without trailing zeros; zero and null give "0". */
    public static String getFormat(Object o) {
        BigDecimal value = object2BigDecimal0(o);
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
