/*
 * Does decimal arithmetic on values of any type, using their String.valueOf text, and returns the
 * result as a plain string. When parsing or arithmetic fails, each method prints the stack trace
 * and returns the string 0. Where a scale is checked, a negative scale is thrown before the try
 * block.
 */
package app.core.prefs;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {
    /*
     * 相除
     * */
    public static String divide2(Object dividend, Object divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // This default is returned when parsing fails, for example when an argument is null and
        // becomes the text null, or when the divisor is zero.
        String str = "0";
        try {
            // Example: divide2(10, 3, 2) gives 3.33, and divide2(2, 3, 2) gives 0.67 with half-up
            // rounding.
            str = new BigDecimal(String.valueOf(dividend)).divide(new BigDecimal(String.valueOf(divisor)), scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * 相乘 并返回保留位数 --> 五舍六入
     */
    public static String multiply3(Object multiplicand, Object multiplier, int scale) {
        String str = "0";
        try {
            // HALF_DOWN rounds a tie toward zero: the strings 1.25 and 1 at scale 1 give 1.2,
            // while 1.26 gives 1.3. No scale check is made before setScale.
            str = new BigDecimal(String.valueOf(multiplicand)).multiply(new BigDecimal(String.valueOf(multiplier))).setScale(scale, RoundingMode.HALF_DOWN).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /*
     * 获取 保留小数位数
     * */
    public static String roundDown(Object init, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        String str = "0";
        try {
            // Dividing by 1 at the given scale truncates toward zero: 2.678 at scale 2 gives 2.67,
            // and -2.678 gives -2.67.
            str = new BigDecimal(String.valueOf(init)).divide(new BigDecimal(1), scale, BigDecimal.ROUND_DOWN).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取 保留小数位数 四舍五入
     */
    public static String roundHalfUp(Object init, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        String str = "0";
        try {
            // Works like roundDown but rounds half up: the string 2.675 at scale 2 gives 2.68.
            str = new BigDecimal(String.valueOf(init)).divide(new BigDecimal(1), scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    /*
     * minuend - subtrahend
     * */
    public static String subtract2(Object minuend, Object subtrahend) {
        String str = "0";
        try {
            // No scale is set, so the result keeps the larger input scale: the strings 5.50 and 2
            // give 3.50.
            str = new BigDecimal(String.valueOf(minuend)).subtract(new BigDecimal(String.valueOf(subtrahend))).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
