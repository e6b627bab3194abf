// Stand-in for crankedutils' TitleUtils: full-screen titles.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public class TitleUtils {

    /**
     * Spigot 1.8.8's Player.sendTitle takes no timings, so the title shows with the client's
     * default fade and stay times and the three timing values go unused.
     */
    public static void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        player.sendTitle(title, subtitle);
    }
}
