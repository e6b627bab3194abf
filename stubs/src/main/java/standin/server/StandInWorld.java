// Stand-in server (not Minecraft): a flat world (grass at y 63, air above) of blocks and entities.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {

    public static final int GROUND = 63;

    private final StandInServer server;
    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    final List<StandInEntity> entities = new ArrayList<>();

    public StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new WorldBlock(x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    @Override
    public List<LivingEntity> getLivingEntities() {
        return entities.stream().filter(e -> e instanceof LivingEntity).map(e -> (LivingEntity) e).collect(Collectors.toList());
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        return spawn(location, type);
    }

    StandInEntity spawn(Location location, EntityType type) {
        return add(EntityKinds.create(server, type, location));
    }

    StandInEntity add(StandInEntity entity) {
        entities.add(entity);
        if (!(entity instanceof StandInPlayer)) server.print("[world] spawned " + entity + " at " + entity.getLocation());
        return entity;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        server.print("[world] dropped " + item + " at " + location);
        return (Item) add(new EntityKinds.ItemEntity(server, location, item));
    }

    @Override
    public LightningStrike strikeLightningEffect(Location location) {
        server.print("[world] lightning (effect only) at " + location);
        return new EntityKinds.LightningEntity(server, location);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Volume and pitch are ignored; only the sound and its location are printed.
        server.print("[world] sound " + sound + " at " + location);
    }

    private final class WorldBlock implements Block {

        private final int x;
        private final int y;
        private final int z;

        WorldBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public World getWorld() {
            return StandInWorld.this;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public int getZ() {
            return z;
        }

        @Override
        public Location getLocation() {
            return new Location(StandInWorld.this, x, y, z);
        }

        @Override
        public Material getType() {
            // Air, grass or dirt is chosen by height alone, so any y below 63 is dirt, however
            // low. A real world has air outside its height range and bedrock at the bottom.
            return blocks.getOrDefault(key(), y > GROUND ? Material.AIR : y == GROUND ? Material.GRASS : Material.DIRT);
        }

        @Override
        public void setType(Material type) {
            blocks.put(key(), type);
            server.print("[world] block " + name + " " + x + "," + y + "," + z + " is now " + type);
        }

        private List<Integer> key() {
            return java.util.Arrays.asList(x, y, z);
        }
    }
}
