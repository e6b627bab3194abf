// Stand-in for loottable's LootTableType: the loot tables the bosses name.
package net.selvalor.loottable.struct;

public enum LootTableType {
    MYTHIC_KEY,
    SEASON_KEY,
    ABYSS_KEY
}
