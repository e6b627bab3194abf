/*
 * Collects five equipment items for a boss as ItemBuilders and puts them on a living entity. Each
 * slot defaults to air through the builder. applyArmorToBoss walks helmet, chestplate, leggings,
 * boots and weapon in turn. Each private setter skips an air or null item; otherwise it equips the
 * built item as unbreakable and sets that slot's drop chance to zero, so the item does not drop
 * when the entity dies.
 */
package net.selvalor.bosses.struct;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;

/**
 * The all-arguments constructor is package-level, so code outside this package creates instances
 * through the builder.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Getter
public class BossGear {

    @Builder.Default private ItemBuilder helmet = new ItemBuilder(Material.AIR);
    @Builder.Default private ItemBuilder chestplate = new ItemBuilder(Material.AIR);
    @Builder.Default private ItemBuilder leggings = new ItemBuilder(Material.AIR);
    @Builder.Default private ItemBuilder boots = new ItemBuilder(Material.AIR);
    @Builder.Default private ItemBuilder weapon = new ItemBuilder(Material.AIR);

    /**
     * Slots left as air are skipped, so whatever the entity already wears or holds there stays as
     * it was.
     */
    public void applyArmorToBoss(LivingEntity entity) {

        setHelmet(this.helmet, entity);
        setChestplate(this.chestplate, entity);
        setLeggings(this.leggings, entity);
        setBoots(this.boots, entity);
        setWeapon(this.weapon, entity);
    }

    private void setWeapon(ItemBuilder weapon, LivingEntity entity) {

        if(ItemUtils.isAirOrNull(weapon.build())) {
            return;
        }

        entity.getEquipment().setItemInHand(weapon.setUnbreakable(true).build());
        // A drop chance of 0 keeps the weapon out of the entity's death drops; each armour setter
        // does the same for its own slot.
        entity.getEquipment().setItemInHandDropChance(0);
    }

    private void setHelmet(ItemBuilder helmet, LivingEntity entity) {

        if(ItemUtils.isAirOrNull(helmet.build())) {
            return;
        }

        entity.getEquipment().setHelmet(helmet.setUnbreakable(true).build());
        entity.getEquipment().setHelmetDropChance(0);
    }

    private void setChestplate(ItemBuilder chest, LivingEntity entity) {

        if(ItemUtils.isAirOrNull(chest.build())) {
            return;
        }

        entity.getEquipment().setChestplate(chest.setUnbreakable(true).build());
        entity.getEquipment().setChestplateDropChance(0);
    }

    private void setLeggings(ItemBuilder legs, LivingEntity entity) {

        if(ItemUtils.isAirOrNull(legs.build())) {
            return;
        }

        entity.getEquipment().setLeggings(legs.setUnbreakable(true).build());
        entity.getEquipment().setLeggingsDropChance(0);
    }

    private void setBoots(ItemBuilder boots, LivingEntity entity) {

        if(ItemUtils.isAirOrNull(boots.build())) {
            return;
        }

        entity.getEquipment().setBoots(boots.setUnbreakable(true).build());
        entity.getEquipment().setBootsDropChance(0);
    }
}
