// Stand-in for crankedutils' NumberUtils: money-style number formatting.
package net.selvalor.crankedutils.utils;

import java.util.Locale;

public class NumberUtils {

    /**
     * Two decimals with grouping: 1234.5 gives "1,234.50".
     */
    public static String formatMoney(double amount) {
        return String.format(Locale.US, "%,.2f", amount);
    }
}
