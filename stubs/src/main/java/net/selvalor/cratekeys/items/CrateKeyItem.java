// Stand-in for cratekeys' CrateKeyItem: the key item for a crate key kind.
package net.selvalor.cratekeys.items;

import net.selvalor.crankedutils.utils.StringUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.cratekeys.enums.CrateKeyType;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CrateKeyItem {

    /**
     * A tripwire hook named after the kind: MYTHIC_KEY gives a light purple "Mythic Key".
     */
    public static ItemStack getItem(CrateKeyType type) {
        return new ItemBuilder(Material.TRIPWIRE_HOOK).setName("&d" + StringUtils.toNiceString(type.name())).colorize().build();
    }
}
