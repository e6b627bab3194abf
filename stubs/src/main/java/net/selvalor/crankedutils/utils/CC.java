// Stand-in for crankedutils' CC: '&' colour codes to chat colours.
package net.selvalor.crankedutils.utils;

import org.bukkit.ChatColor;

public class CC {

    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
