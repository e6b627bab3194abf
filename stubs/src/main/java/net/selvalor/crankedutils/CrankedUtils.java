// Stand-in for crankedutils' CrankedUtils: the shared instance that hands out the damage handler.
package net.selvalor.crankedutils;

import net.selvalor.crankedutils.utils.DamageHandler;

public class CrankedUtils {

    /**
     * Set when the class loads, so callers can read it without any setup call.
     */
    public static CrankedUtils instance = new CrankedUtils();

    private final DamageHandler damageHandler = new DamageHandler();

    public DamageHandler getDamageHandler() {
        return damageHandler;
    }
}
