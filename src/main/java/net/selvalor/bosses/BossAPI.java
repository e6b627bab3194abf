package net.selvalor.bosses;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Optional;

import net.selvalor.bosses.struct.Boss;
import net.selvalor.bosses.struct.BossPlaceCooldown;
import net.selvalor.bosses.struct.BossRegister;
import net.selvalor.crankedutils.utils.cache.CacheManager;
import net.selvalor.crankedutils.utils.cache.CachedPlayer;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BossAPI {

    /**
     * Checks if the given item is a Boss Egg.
     */
    public static boolean isBossEgg(ItemStack itemStack) {

        if (ItemUtils.isAirOrNull(itemStack)) {
            return false;
        }

        NBTItem nbtItem = new NBTItem(itemStack);

        if (!nbtItem.hasKey("cosmicData")) {
            return false;
        }

        // Only an exact "boss-egg" value under "cosmicData" counts; the key with any other value
        // is not an egg.
        return nbtItem.getString("cosmicData").equals("boss-egg");
    }

    /**
     * Checks if the given item is a Boss Egg. (nbtitem)
     */
    public static boolean isBossEgg(NBTItem nbtItem) {

        // This overload has no air or null check, so the caller must pass a non-null NBTItem.
        if (!nbtItem.hasKey("cosmicData")) {
            return false;
        }

        return nbtItem.getString("cosmicData").equals("boss-egg");
    }


    /**
     * Gets the boss that equates to the boss egg.
     */
    public static Optional<Boss> getBossFromEgg(ItemStack itemStack) {

        if (ItemUtils.isAirOrNull(itemStack)) {
            return Optional.empty();
        }

        NBTItem nbtItem = new NBTItem(itemStack);

        // Non-egg items return empty before "boss-type" is read.
        if (!isBossEgg(itemStack)) {
            return Optional.empty();
        }

        // The egg's "boss-type" tag is used as the registry id; Optional.of requires the lookup to
        // return non-null.
        return Optional.of(BossRegister.getInstance().getBossFromID(nbtItem.getString("boss-type")));
    }

    /**
     * Checks if the player is on a boss place cooldown.
     */
    public static boolean isOnBossPlaceCooldown(Player player) {

        CachedPlayer cachedPlayer = CacheManager.getInstance().getCachedPlayer(player);

        // A player with no cooldown entry has never been put on cooldown.
        if (!cachedPlayer.hasCache(BossPlaceCooldown.BOSS_PLACE_COOLDOWN_NAME)) {
            return false;
        }

        BossPlaceCooldown bossPlaceCooldown = (BossPlaceCooldown) cachedPlayer.getCache(BossPlaceCooldown.BOSS_PLACE_COOLDOWN_NAME);

        // Having the entry is not enough; the entry itself reports whether it still applies.
        return bossPlaceCooldown.isActive();
    }

    /**
     * Registers a boss place cooldown on the given player.
     */
    public static void registerBossPlaceCooldown(Player player) {
        CachedPlayer cachedPlayer = CacheManager.getInstance().getCachedPlayer(player);

        // Each call registers a new BossPlaceCooldown instance.
        cachedPlayer.registerCache(new BossPlaceCooldown());
    }
}
