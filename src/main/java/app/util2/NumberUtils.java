/*
 * Offers two roundings: format trims trailing zeros through DecimalFormat, while formatDecimal and
 * round fix the scale through BigDecimal; all three round half up.
 */
package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number texts for amounts and scores.
 */
public class NumberUtils {

    /**
     * At most the given number of decimals, trailing zeros dropped: format(1234.5, 0) gives
     * "1235", format(0.055, 3) gives "0.055".
     */
    public static String format(double value, int maxDecimals) {
        // The no-argument DecimalFormat uses the default locale's symbols, so the decimal
        // separator follows the device language.
        DecimalFormat format = new DecimalFormat();
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(maxDecimals);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String formatNumber(double value, int maxDecimals) {
        return format(value, maxDecimals);
    }

    /**
     * Exactly the given number of decimals: formatDecimal(12.5, 2) gives "12.50".
     */
    public static String formatDecimal(double value, int decimals) {
        // BigDecimal.valueOf goes through the shortest decimal text of the double, so 2.675 is
        // rounded as written and gives "2.68"; NaN or infinity throw NumberFormatException.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static double round(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
