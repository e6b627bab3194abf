// Stand-in server (not Minecraft): the entity kinds with members of their own (slime, skeleton, wolf, projectiles, items, lightning).
package standin.server;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.projectiles.ProjectileSource;

final class EntityKinds {

    private EntityKinds() {
    }

    /** The entity of a type, with the interface of its kind. */
    static StandInEntity create(StandInServer server, EntityType type, Location at) {
        switch (type) {
            case SLIME: return new SlimeEntity(server, at);
            case SKELETON: return new SkeletonEntity(server, at);
            case WOLF: return new WolfEntity(server, at);
            case ARROW: return new ArrowEntity(server, at);
            case SPLASH_POTION: return new PotionEntity(server, at);
            case LIGHTNING: return new LightningEntity(server, at);
            case PLAYER: case DROPPED_ITEM: throw new IllegalArgumentException("Cannot spawn a " + type);
            default: return new StandInLiving(server, type, at);
        }
    }

    static final class SlimeEntity extends StandInLiving implements Slime {

        private int size = 1;

        SlimeEntity(StandInServer server, Location at) {
            super(server, EntityType.SLIME, at);
        }

        @Override
        public int getSize() {
            return size;
        }

        @Override
        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public String describe() {
            return super.describe() + " size " + size;
        }
    }

    static final class SkeletonEntity extends StandInLiving implements Skeleton {

        private SkeletonType skeletonType = SkeletonType.NORMAL;

        SkeletonEntity(StandInServer server, Location at) {
            super(server, EntityType.SKELETON, at);
        }

        @Override
        public SkeletonType getSkeletonType() {
            return skeletonType;
        }

        @Override
        public void setSkeletonType(SkeletonType type) {
            this.skeletonType = type;
        }

        @Override
        public String describe() {
            return super.describe() + " " + skeletonType;
        }
    }

    static final class WolfEntity extends StandInLiving implements Wolf {

        private boolean angry;

        WolfEntity(StandInServer server, Location at) {
            super(server, EntityType.WOLF, at);
        }

        @Override
        public boolean isAngry() {
            return angry;
        }

        @Override
        public void setAngry(boolean angry) {
            this.angry = angry;
        }

        @Override
        public String describe() {
            return super.describe() + (angry ? " angry" : "");
        }
    }

    static class ProjectileEntity extends StandInEntity {

        private ProjectileSource shooter;

        ProjectileEntity(StandInServer server, EntityType type, Location at) {
            super(server, type, at);
        }

        public ProjectileSource getShooter() {
            return shooter;
        }

        public void setShooter(ProjectileSource source) {
            this.shooter = source;
        }
    }

    static final class ArrowEntity extends ProjectileEntity implements Arrow {

        private int knockback;
        private final Spigot spigot = new Spigot();

        ArrowEntity(StandInServer server, Location at) {
            super(server, EntityType.ARROW, at);
        }

        @Override
        public int getKnockbackStrength() {
            return knockback;
        }

        @Override
        public void setKnockbackStrength(int knockbackStrength) {
            this.knockback = knockbackStrength;
        }

        @Override
        public Spigot spigot() {
            return spigot;
        }

        @Override
        public String describe() {
            return super.describe() + " damage " + spigot.getDamage() + " knockback " + knockback;
        }
    }

    static final class PotionEntity extends ProjectileEntity implements ThrownPotion {

        PotionEntity(StandInServer server, Location at) {
            super(server, EntityType.SPLASH_POTION, at);
        }
    }

    static final class ItemEntity extends StandInEntity implements Item {

        private final ItemStack stack;

        ItemEntity(StandInServer server, Location at, ItemStack stack) {
            super(server, EntityType.DROPPED_ITEM, at);
            this.stack = stack.clone();
        }

        @Override
        public ItemStack getItemStack() {
            return stack.clone();
        }

        @Override
        public String describe() {
            return super.describe() + " " + stack;
        }
    }

    static final class LightningEntity extends StandInEntity implements LightningStrike {

        LightningEntity(StandInServer server, Location at) {
            super(server, EntityType.LIGHTNING, at);
        }

        /**
         * This always returns true, so every strike reports as effect-only; Bukkit returns true
         * only for a strike that does no damage.
         */
        @Override
        public boolean isEffect() {
            return true;
        }
    }
}
