// Stand-in server (not Minecraft): an entity with a position, a velocity and a name.
package standin.server;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class StandInEntity implements Entity {

    protected final StandInServer server;
    private final int id;
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    private Location location;
    private Vector velocity = new Vector();
    private String customName;
    private boolean customNameVisible;
    protected boolean dead;

    public StandInEntity(StandInServer server, EntityType type, Location location) {
        this.server = server;
        this.id = server.nextEntityId();
        this.type = type;
        this.location = location.clone();
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public boolean teleport(Location location) {
        ((StandInWorld) getWorld()).entities.remove(this);
        this.location = location.clone();
        ((StandInWorld) getWorld()).entities.add(this);
        // This stub always returns true, even for a removed entity, while Bukkit refuses the
        // teleport and returns false for a dead entity or one with a passenger.
        return true;
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    /** The other entities of the world inside the box of those half-sizes around this one. */
    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        // Distances here are measured only between the entities' positions, unlike Bukkit, which
        // grows this entity's bounding box by the half-sizes and keeps the entities whose own
        // boxes touch it, so a large entity counts from farther away in Bukkit than here.
        return ((StandInWorld) getWorld()).entities.stream().filter(e -> e != this && !e.isDead())
                .filter(e -> Math.abs(e.getLocation().getX() - location.getX()) <= x
                        && Math.abs(e.getLocation().getY() - location.getY()) <= y
                        && Math.abs(e.getLocation().getZ() - location.getZ()) <= z)
                .collect(Collectors.toList());
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public void remove() {
        if (dead) return;
        dead = true;
        ((StandInWorld) getWorld()).entities.remove(this);
        // Unlike Bukkit, whose remove prints nothing, this stub writes a line to the console for
        // each entity it removes.
        server.print("[world] " + this + " removed");
    }

    /** The entity as the console lists it. */
    public String describe() {
        return this + (customName == null ? "" : " '" + customName + "'") + " at " + location;
    }

    @Override
    public String toString() {
        return "#" + id + " " + type;
    }
}
