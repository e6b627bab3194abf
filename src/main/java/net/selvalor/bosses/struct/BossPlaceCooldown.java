/*
 * A CurrentCooldown preset that passes a fixed name and a length of 5 to its superclass.
 */
package net.selvalor.bosses.struct;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class BossPlaceCooldown extends CurrentCooldown {

    public static int BOSS_PLACE_COOLDOWN_TIME = 5;
    public static String BOSS_PLACE_COOLDOWN_NAME = "boos-place-cooldown";

    public BossPlaceCooldown() {
        super(BOSS_PLACE_COOLDOWN_NAME, BOSS_PLACE_COOLDOWN_TIME);
    }
}
