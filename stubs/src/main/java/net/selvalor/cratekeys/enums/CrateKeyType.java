// Stand-in for cratekeys' CrateKeyType: the crate key kinds, named as the loot tables are.
package net.selvalor.cratekeys.enums;

public enum CrateKeyType {
    MYTHIC_KEY,
    SEASON_KEY,
    ABYSS_KEY
}
