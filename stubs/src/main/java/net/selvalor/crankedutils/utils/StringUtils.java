// Stand-in for crankedutils' StringUtils: names made readable.
package net.selvalor.crankedutils.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * Underscores become spaces and each word is capitalised: "MYTHIC_KEY" gives "Mythic Key".
     */
    public static String toNiceString(String text) {
        StringBuilder out = new StringBuilder();
        for (String word : text.replace('_', ' ').trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return out.toString();
    }
}
