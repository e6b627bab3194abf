/*
 * Chooses between rewarding the top damager alone or the top three damagers.
 */
package net.selvalor.bosses.struct;

public enum BossRewardSystem {

    GIVE_TO_TOP_PLAYER,
    GIVE_TO_TOP_3_PLAYERS
}
