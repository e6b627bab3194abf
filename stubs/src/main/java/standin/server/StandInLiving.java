// Stand-in server (not Minecraft): a living entity: health, damage and death, effects, equipment, projectiles.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInLiving extends StandInEntity implements LivingEntity {

    private double health = 20;
    private double maxHealth = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Map<PotionEffectType, Long> effectEnds = new LinkedHashMap<>();
    private final Equipment equipment = new Equipment();
    private Player killer;

    public StandInLiving(StandInServer server, EntityType type, Location location) {
        super(server, type, location);
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
        }
        this.health = health;
    }

    @Override
    public double getMaxHealth() {
        return maxHealth;
    }

    @Override
    public void setMaxHealth(double health) {
        this.maxHealth = health;
        this.health = Math.min(this.health, health);
    }

    @Override
    public void damage(double amount) {
        hurt(null, DamageCause.CUSTOM, amount);
    }

    @Override
    public void damage(double amount, Entity source) {
        hurt(source, source instanceof Projectile ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK, amount);
    }

    /** Fires the damage event (by an entity when there is a damager); unless cancelled, takes its final damage. */
    public void hurt(Entity damager, DamageCause cause, double amount) {
        // The event has no armour or other modifiers, so its final damage is the raw amount. No
        // invulnerability time follows a hit, so quick repeated hits each land, unlike on a real
        // server.
        if (dead) return;
        EntityDamageEvent event = damager == null ? new EntityDamageEvent(this, cause, amount)
                : new EntityDamageByEntityEvent(damager, this, cause, amount);
        Bukkit.getPluginManager().callEvent(event);
        String from = cause + (damager == null ? "" : " from " + name(damager));
        if (event.isCancelled()) {
            server.print("[world] " + this + " took no damage (" + from + ", cancelled)");
            return;
        }
        Entity source = damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Entity
                ? (Entity) ((Projectile) damager).getShooter() : damager;
        if (source instanceof Player) killer = (Player) source;
        health = Math.max(0, health - event.getFinalDamage());
        server.print(String.format(java.util.Locale.ROOT, "[world] %s took %.2f damage (%s): %.2f/%.2f", this, event.getFinalDamage(), from, health, maxHealth));
        if (health <= 0) die();
    }

    private static String name(Entity entity) {
        return entity instanceof Player ? ((Player) entity).getName() : entity.toString();
    }

    /** EntityDeathEvent with the type's drops and the killer, then the drops fall and the entity is gone. */
    protected void die() {
        dead = true;
        List<ItemStack> drops = defaultDrops();
        Bukkit.getPluginManager().callEvent(new EntityDeathEvent(this, drops, 5));
        server.print("[world] " + this + " died" + (killer == null ? "" : " (killed by " + killer.getName() + ")"));
        for (ItemStack drop : drops) getWorld().dropItemNaturally(getLocation(), drop);
        ((StandInWorld) getWorld()).entities.remove(this);
    }

    /**
     * Each type drops exactly one of each listed item, and equipment never drops whatever its drop
     * chance, while the real game picks amounts at random.
     */
    private List<ItemStack> defaultDrops() {
        List<Material> drops;
        switch (getType()) {
            case ZOMBIE: case GIANT: drops = Arrays.asList(Material.ROTTEN_FLESH); break;
            case PIG_ZOMBIE: drops = Arrays.asList(Material.ROTTEN_FLESH, Material.GOLD_NUGGET); break;
            case SKELETON: drops = Arrays.asList(Material.BONE, Material.ARROW); break;
            case SPIDER: case CAVE_SPIDER: drops = Arrays.asList(Material.STRING, Material.SPIDER_EYE); break;
            case SLIME: drops = Arrays.asList(Material.SLIME_BALL); break;
            case BLAZE: drops = Arrays.asList(Material.BLAZE_ROD); break;
            case IRON_GOLEM: drops = Arrays.asList(Material.IRON_INGOT); break;
            default: drops = new ArrayList<>();
        }
        return drops.stream().map(ItemStack::new).collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public Location getEyeLocation() {
        return getLocation().add(0, getType() == EntityType.PLAYER ? 1.62 : 1, 0);
    }

    /** Replaces an effect of the same type unless that one is stronger. */
    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        PotionEffect old = getActivePotionEffects().stream().filter(e -> e.getType() == effect.getType()).findFirst().orElse(null);
        if (old != null && old.getAmplifier() > effect.getAmplifier()) return false;
        effects.put(effect.getType(), effect);
        effectEnds.put(effect.getType(), effect.getDuration() == Integer.MAX_VALUE ? Long.MAX_VALUE
                : server.getScheduler().getCurrentTick() + effect.getDuration());
        return true;
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        long now = server.getScheduler().getCurrentTick();
        return effects.values().stream().filter(e -> effectEnds.get(e.getType()) > now).collect(Collectors.toList());
    }

    @Override
    public EntityEquipment getEquipment() {
        return equipment;
    }

    @Override
    public void setRemoveWhenFarAway(boolean remove) {
    }

    @Override
    public void setCanPickupItems(boolean pickup) {
    }

    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        EntityType type = Arrow.class.isAssignableFrom(projectile) ? EntityType.ARROW
                : ThrownPotion.class.isAssignableFrom(projectile) ? EntityType.SPLASH_POTION : null;
        if (type == null) throw new IllegalArgumentException("Cannot launch " + projectile.getSimpleName());
        Location eye = getEyeLocation();
        Projectile launched = (Projectile) ((StandInWorld) getWorld()).spawn(eye, type);
        launched.setShooter(this);
        launched.setVelocity(eye.getDirection().multiply(type == EntityType.ARROW ? 3 : 0.5));
        return projectile.cast(launched);
    }

    @Override
    public String describe() {
        String gear = equipment.describe();
        return String.format(java.util.Locale.ROOT, "%s %.2f/%.2f", super.describe(), health, maxHealth)
                + (getActivePotionEffects().isEmpty() ? "" : " effects" + getActivePotionEffects())
                + (gear.isEmpty() ? "" : " gear[" + gear + "]");
    }

    /** What the entity wears and holds. */
    static final class Equipment implements EntityEquipment {

        private final ItemStack[] slots = new ItemStack[5];
        private final float[] dropChances = new float[5];
        private static final String[] NAMES = {"hand", "helmet", "chestplate", "leggings", "boots"};

        private ItemStack get(int i) {
            return slots[i] == null ? null : slots[i].clone();
        }

        private void set(int i, ItemStack stack) {
            slots[i] = stack == null ? null : stack.clone();
        }

        String describe() {
            List<String> worn = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (slots[i] != null) worn.add(NAMES[i] + "=" + slots[i] + (dropChances[i] == 0 ? "" : " drop " + dropChances[i]));
            }
            return String.join(", ", worn);
        }

        @Override
        public ItemStack getItemInHand() {
            return get(0);
        }

        @Override
        public void setItemInHand(ItemStack stack) {
            set(0, stack);
        }

        @Override
        public ItemStack getHelmet() {
            return get(1);
        }

        @Override
        public void setHelmet(ItemStack helmet) {
            set(1, helmet);
        }

        @Override
        public ItemStack getChestplate() {
            return get(2);
        }

        @Override
        public void setChestplate(ItemStack chestplate) {
            set(2, chestplate);
        }

        @Override
        public ItemStack getLeggings() {
            return get(3);
        }

        @Override
        public void setLeggings(ItemStack leggings) {
            set(3, leggings);
        }

        @Override
        public ItemStack getBoots() {
            return get(4);
        }

        @Override
        public void setBoots(ItemStack boots) {
            set(4, boots);
        }

        @Override
        public void setItemInHandDropChance(float chance) {
            dropChances[0] = chance;
        }

        @Override
        public void setHelmetDropChance(float chance) {
            dropChances[1] = chance;
        }

        @Override
        public void setChestplateDropChance(float chance) {
            dropChances[2] = chance;
        }

        @Override
        public void setLeggingsDropChance(float chance) {
            dropChances[3] = chance;
        }

        @Override
        public void setBootsDropChance(float chance) {
            dropChances[4] = chance;
        }
    }
}
