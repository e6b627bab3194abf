package net.selvalor.bosses.interfaces;

/**
 * Defines that this loot is allowed to be within the loot table
 */
public interface LootTableLoot {
}
