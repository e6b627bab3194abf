/*
 * Defines a boss type: subclasses supply name, gear, health, loot, reward rules and three fight
 * phases, and this class does the shared work. spawnBoss creates and sets up the entity and fires
 * BossSpawnEvent. During fights, onIncomingDamage and onOutgoingDamage pick the phase from the
 * entity's share of health, scale the damage through the DamageHandler and proc that phase's
 * abilities. On death, handleBossDeath pays rewards to the top damager or top three and broadcasts
 * damage lines to players who enabled boss death messages. One Boss object serves all its living
 * entities, so per-entity state is kept in maps keyed by entity.
 */
package net.selvalor.bosses.struct;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.selvalor.bosses.events.BossDeathEvent;
import net.selvalor.bosses.events.BossSpawnEvent;
import net.selvalor.bosses.interfaces.Incrementable;
import net.selvalor.bosses.interfaces.LootTableLoot;
import net.selvalor.bosses.language.Language;
import net.selvalor.crankedcore.CrankedCore;
import net.selvalor.crankedcore.data.CrankedUser;
import net.selvalor.crankedutils.CrankedUtils;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.DamageHandler;
import net.selvalor.crankedutils.utils.LocationUtils;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.cratekeys.items.CrateKeyItem;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.loottable.LootTableAPI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public abstract class Boss implements Listener {

    private final transient DamageHandler damageHandler = CrankedUtils.instance.getDamageHandler();

    /**
     * Filled in the constructor by calling the subclass's phase methods before the subclass's own
     * fields are initialised, so those methods must not rely on instance fields of the subclass.
     */
    private final transient EnumMap<BossPhase, BossPhaseInfo> fightPhases = new EnumMap<>(BossPhase.class);
    /**
     * Weak keys let an entry go once its entity is otherwise unreachable; with no entry the boss
     * counts as being in phase one.
     */
    private final transient Map<LivingEntity, BossPhase> previousPhase = new WeakHashMap<>();

    protected Boss() {
        fightPhases.put(BossPhase.PHASE_ONE, getPhaseOne());
        fightPhases.put(BossPhase.PHASE_TWO, getPhaseTwo());
        fightPhases.put(BossPhase.PHASE_THREE, getPhaseThree());
    }

    public abstract String getName();

    public abstract String getBossDisplayName();

    public abstract String getSpawnEggName();

    public abstract BossGear getBossGear();

    public abstract List<String> getSpawnEggLore();

    public abstract BossAttributes getAttributes();

    public abstract Short getSpawnEggId();

    public abstract Sound getSpawnSound();

    public abstract Sound getDeathSound();

    public abstract List<PotionEffect> getEffects();

    public abstract EntityType getEntityType();

    public abstract boolean isBaby();

    public abstract LootTableType getLootTableType();

    public abstract int getRewardAmount();

    public abstract double getMaxHealth();

    public abstract boolean showDeathMessage();

    public abstract BossRewardSystem getBossRewardSystem();

    public abstract boolean showsInGui();

    protected abstract BossPhaseInfo getPhaseOne();

    protected abstract BossPhaseInfo getPhaseTwo();

    protected abstract BossPhaseInfo getPhaseThree();

    protected abstract void afterSpawn(LivingEntity boss);

    //return 1 by default for 100% chance, this can be overridden if you want the bosses to give less rewards
    public double chanceToGetReward() {
        return 1;
    }


    /**
     * A phase's potion effects are applied once, on the hit where the phase differs from the
     * previousPhase stored for that boss entity (phase one at first). Damage is reduced before
     * any ability procs.
     */
    public void onIncomingDamage(EntityDamageByEntityEvent event, LivingEntity bossEntity, Player player) {
        // The phase comes from health before this hit lands, since the event has not applied its
        // damage yet.
        BossPhaseInfo bossPhaseInfo = fightPhases.get(getBossPhase(bossEntity));
        BossPhase bossPhase = getBossPhase(bossEntity);

        if (previousPhase.getOrDefault(bossEntity, BossPhase.PHASE_ONE) != bossPhase) {
            previousPhase.put(bossEntity, bossPhase);
            for (PotionEffect potionEffect : bossPhaseInfo.getPotionEffects()) {
                bossEntity.addPotionEffect(potionEffect);
            }
        }
        getDamageHandler().reduceDamage(bossPhaseInfo.getIncomingDamageDecrease(), event, getName());

        for (BossAbilities ability : bossPhaseInfo.getAbilities()) {
            // Each ability checks its own cooldown and proc chance, so a hit may proc none of
            // them.
            ability.getAbilityInstance().procAbility(this, bossEntity, player);
        }
    }

    public void onOutgoingDamage(EntityDamageByEntityEvent event, LivingEntity bossEntity, Player player) {
        BossPhaseInfo bossPhaseInfo = fightPhases.get(getBossPhase(bossEntity));
        // Outgoing damage only scales the hit; it applies no phase effects and procs no abilities.
        getDamageHandler().increaseDamage(bossPhaseInfo.getOutgoingDamageIncrease(), event, getName());
    }

    protected List<ItemStack> getLootForRarity(LootTableType lootTableType) {
        return LootTableAPI.getAllLootFromLootTable(lootTableType);
    }

    public String getID() {
        // Spaces are removed and the result lower-cased, so a name "Brood Mother" gives
        // "broodmother"; this ID is what the spawn egg stores.
        return getName().replace(" ", "").toLowerCase(Locale.ROOT);
    }

    public ItemStack getSpawnEgg() {
        ItemStack itemStack = new ItemBuilder(Material.MONSTER_EGG).setDurability(getSpawnEggId()).setLore(getSpawnEggLore()).setName(getSpawnEggName()).colorize().build();
        NBTItem nbtItem = new NBTItem(itemStack);
        // Two NBT strings mark the item as a boss egg and record which boss it is through getID,
        // so renaming a boss changes the ID written into new eggs.
        nbtItem.setString("cosmicData", "boss-egg");
        nbtItem.setString("boss-type", getID());
        return nbtItem.getItem();
    }


    public LivingEntity spawnBoss(Location spawnLocation) {
        // A spawn in any of these worlds returns null without creating an entity, so callers must
        // handle null.
        String[] disabledWorlds = {"world_outpost", "desert_world", "Desert", "world_routpost"};
        if (Arrays.stream(disabledWorlds).anyMatch(s -> s.equals(spawnLocation.getWorld().getName()))) {
            System.out.println("Disabling boss spawn of boss: " + getName() + " at " + LocationUtils.locationToFancy(spawnLocation) + " due to being a disabled world");
            return null;
        }
        LivingEntity boss = (LivingEntity) spawnLocation.getWorld().spawnEntity(spawnLocation, getEntityType());
        boss.setRemoveWhenFarAway(false);
        // Max health is set first because an entity's health cannot be set above its current
        // maximum.
        boss.setMaxHealth(getMaxHealth());
        boss.setHealth(getMaxHealth());
        boss.setCanPickupItems(false);
        boss.setCustomNameVisible(true);
        // The health text starts full, for example 500/500 in green.
        updateBossDisplayNameAndHealthDisplay(boss, getMaxHealth());

        if (getBossGear() != null) {
            getBossGear().applyArmorToBoss(boss);
        }
        if (getEffects() != null) {
            getEffects().forEach(boss::addPotionEffect);
        }
        if (getSpawnSound() != null) {
            spawnLocation.getWorld().playSound(spawnLocation, getSpawnSound(), 1f, 1f);
        }
        BossSpawnEvent bossSpawnEvent = new BossSpawnEvent(this, boss);
        // Listeners of BossSpawnEvent, such as the one in BossListeners that caches the boss, run
        // before afterSpawn, so the entity is already cached there.
        Bukkit.getPluginManager().callEvent(bossSpawnEvent);
        afterSpawn(boss);
        return boss;
    }


    public void giveLootToPlayer(Player player, LootTableType lootTableType) {
        if (player == null) return;
        if (this instanceof LootTableLoot) {
            // giving loot
            for (int i = 0; i < getRewardAmount(); i++) {
                // Math.random() is in [0, 1), so each of the getRewardAmount rolls passes with
                // probability chanceToGetReward(); at the default of 1 every roll passes, at 0.25
                // about a quarter do.
                if (Math.random() >= chanceToGetReward()) continue;
                PlayerUtils.giveOrDropProtectedItem(player, LootTableAPI.getRandomLootItem(lootTableType), 5);
            }
        } else {
            for (int i = 0; i < getRewardAmount(); i++) {
                if (Math.random() >= chanceToGetReward()) continue;
                // The key type is the CrateKeyType whose constant name matches the loot table
                // type; a name with no match makes valueOf throw. The death sound plays once for
                // each key given.
                PlayerUtils.giveOrDropProtectedItem(player, CrateKeyItem.getItem(CrateKeyType.valueOf(lootTableType.name())), 5);
                player.getLocation().getWorld().playSound(player.getLocation(), getDeathSound(), 1, 1);
            }
        }
    }

    /**
     * Taking the health as an argument lets callers show a value the entity does not have yet, as
     * the incoming-damage handler does.
     */
    public void updateBossDisplayNameAndHealthDisplay(LivingEntity entity, double entityHealth) {
        entity.setCustomName(CC.translate(getBossDisplayName().replace("{health}", getHealthString(entity, entityHealth))));
    }

    public void updateBossDisplayNameAndHealthDisplay(LivingEntity entity) {
        entity.setCustomName(CC.translate(getBossDisplayName().replace("{health}", getHealthString(entity, entity.getHealth()))));
    }

    public BossPhase getBossPhase(LivingEntity entity) {
        double entityHealth = entity.getHealth();
        double entityMaxHealth = entity.getMaxHealth();

        // With a max of 100: above 50 is phase one, above 25 up to 50 is phase two, and 25 or less
        // is phase three.
        return (entityHealth > entityMaxHealth / 2.0) ? BossPhase.PHASE_ONE : (entityHealth > entityMaxHealth / 4.0) ? BossPhase.PHASE_TWO : BossPhase.PHASE_THREE;
    }

    private String getHealthString(LivingEntity entity, double entityHealth) {
        // max health
        double entityMaxHealth = getMaxHealth();
        ChatColor color = (entityHealth > entityMaxHealth / 2.0) ? ChatColor.GREEN : (entityHealth > entityMaxHealth / 4.0) ?
                ChatColor.GOLD : ChatColor.RED;
        // Both numbers are truncated: 120.7 of 200 shows a green "120", a dark gray "/", a green
        // "200" and then a reset code.
        return color + "" + (int) entityHealth + "&8/" + "&a" + (int) entityMaxHealth + "&r";
    }


    public void handleBossDeath(BossDeathEvent event, BossInfo bossInfo) {
        // Only bosses marked Incrementable count kills, and only when a player made the kill.
        if (event.getBoss() instanceof Incrementable && event.getKiller() != null) {
            LeaderboardsAPI.getPlayerStats(event.getKiller().getUniqueId()).incrementBossKills();
        }
        switch (getBossRewardSystem()) {
            case GIVE_TO_TOP_PLAYER:
                if (showDeathMessage()){
                    Language.BOSS_DAMAGE_TITLE.sendPlayers(getPlayersWhoReceiveBossDeathMessage(), s -> s.replace("{boss}", event.getBoss().getName()));
                }
                // With no recorded damage by an online player, the title is still shown but nobody
                // is rewarded.
                if (bossInfo.getHighestDamage() == null) {
                    break;
                }
                giveRewardsToOnePlayer(event, bossInfo, 1, bossInfo.getHighestDamage());
                break;
            case GIVE_TO_TOP_3_PLAYERS:
                // The rank starts at 1 and rises by one per player, in the order
                // getTop3HighestDamage returns them.
                int i = 1;
                if (showDeathMessage()){
                    Language.BOSS_DAMAGE_TITLE.sendPlayers(getPlayersWhoReceiveBossDeathMessage(), s -> s.replace("{boss}", event.getBoss().getName()));
                }
                 for (Player player : bossInfo.getTop3HighestDamage()) {
                     giveRewardsToOnePlayer(event, bossInfo, i, player);
                     i++;
                 }
                break;
            default:
                break;
        }
    }

    private List<Player> getPlayersWhoReceiveBossDeathMessage() {
        return Bukkit.getOnlinePlayers().stream().filter(all -> {
            // Each online player's user record is looked up, and only those with boss death
            // messages enabled get the title and damage lines.
            CrankedUser crankedUser = CrankedCore.getInstance().getCrankedUserManager().getCrankedUser(all.getUniqueId());
            return crankedUser.isBossDeathMessagesEnabled();
        }).collect(Collectors.toList());
    }


    private void giveRewardsToOnePlayer(BossDeathEvent event, BossInfo bossInfo, int rank, Player player) {
        event.getBoss().giveLootToPlayer(player, event.getBoss().getLootTableType());
        // Damage is turned into a share of max health as a percentage: 150 damage against 600 max
        // health gives 25.0, formatted by formatMoney.
        double damage = bossInfo.getDamageDealtByPlayer(player) / event.getEntity().getMaxHealth() * 100.0;
        if (showDeathMessage()){
            Language.BOSS_DAMAGE_LINE.sendPlayers(getPlayersWhoReceiveBossDeathMessage(), s -> s.replace("{rank}", String.valueOf(rank))
                    .replace("{player}", player.getName())
                    .replace("{damage}", NumberUtils.formatMoney(damage)));
        }
    }

    public Set<BossAbility> getBossAbilities() {
        // A set of enum constants drops abilities used in more than one phase before they are
        // mapped to their shared instances.
        Set<BossAbilities> abilities = new HashSet<>();
        // The phase methods are called again here instead of reading fightPhases.
        Stream.of(getPhaseOne().getAbilities(), getPhaseTwo().getAbilities(), getPhaseThree().getAbilities()).forEach(abilities::addAll);
        return abilities.stream().map(BossAbilities::getAbilityInstance).collect(Collectors.toSet());
    }

    public DamageHandler getDamageHandler() {
        return damageHandler;
    }
}
