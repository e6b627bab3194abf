/*
 * Keeps a registry of boss definitions by ID and registers each one with the server as an event
 * listener. initialize creates one instance of each built-in boss and registers them all.
 * unregisterAll drops their listeners and empties the map. reload runs those two steps in that
 * order to swap in fresh instances. getInstance returns the last registry built with the
 * plugin-only constructor.
 */
package net.selvalor.bosses.struct;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.selvalor.bosses.BossPlugin;
import net.selvalor.bosses.bosses.BroodMother;
import net.selvalor.bosses.bosses.Cerberus;
import net.selvalor.bosses.bosses.CrankedGuardian;
import net.selvalor.bosses.bosses.Cranker;
import net.selvalor.bosses.bosses.CrazedWerewolf;
import net.selvalor.bosses.bosses.FireLord;
import net.selvalor.bosses.bosses.Gauntlet;
import net.selvalor.bosses.bosses.KingSlime;
import net.selvalor.bosses.bosses.PlagueBloater;
import net.selvalor.bosses.bosses.Slimicle;
import net.selvalor.bosses.bosses.TreasureGoblin;
import net.selvalor.bosses.bosses.Warlord;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;

@AllArgsConstructor
public class BossRegister {

    private static BossRegister instance;
    private final BossPlugin plugin;
    @Getter private final Map<String, Boss> registeredBosses;

    /**
     * Only this constructor sets the static instance; the Lombok all-arguments constructor skips
     * static fields and leaves the instance unchanged.
     */
    public BossRegister(BossPlugin plugin) {
        instance = this;
        this.plugin = plugin;
        this.registeredBosses = new HashMap<>();
    }

    public void initialize() {

        registerAll(
                new KingSlime(),
                new BroodMother(),
                new Gauntlet(),
                new TreasureGoblin(),
                new CrankedGuardian(),
                new Cranker(),
                new Warlord(),
                new CrazedWerewolf(),
                new FireLord(),
                new Slimicle(),
                new Cerberus(),
                new PlagueBloater()
        );
    }

    public void registerAll(Boss... bosses) {
        for(Boss boss : bosses) register(boss);
    }

    public void register(Boss boss) {
        try {
            // The map entry is written before the listeners are registered, so a boss whose
            // registerEvents call throws stays mapped by its ID. A repeated ID replaces the
            // earlier map entry.
            this.registeredBosses.put(boss.getID(), boss);
            this.plugin.getServer().getPluginManager().registerEvents(boss, this.plugin);
        } catch (Exception e) {
            Bukkit.getLogger().warning("Failed to register boss "+ boss.getName());
            System.out.println(e.getMessage());
        }
    }

    public void unregisterAll(){
        // Listeners are removed for each boss before the map is cleared, because after that the
        // instances can no longer be reached from here.
        registeredBosses.forEach((id, boss) -> HandlerList.unregisterAll(boss));
        registeredBosses.clear();
    }

    private void unregister(Boss boss){
        HandlerList.unregisterAll(boss);
        registeredBosses.remove(boss.getID());
    }

    public void reload(){
        // Unregistering first stops the old instances' listeners from running beside the new ones
        // that initialize creates.
        unregisterAll();
        initialize();
    }

    public Collection<Boss> getBosses() {
        // Gives a read-only view of the live map values, so it shows later registrations, but
        // callers cannot remove entries through it.
        return Collections.unmodifiableCollection(registeredBosses.values());
    }

    public boolean isBoss(String id) {
        // Uses getBossFromID's validation, so a null or empty id throws an exception instead of
        // returning false.
        return getBossFromID(id) != null;
    }

    public Boss getBossFromID(String id) {
        // Validate throws IllegalArgumentException for a null or empty id.
        Validate.notNull(id);
        Validate.notEmpty(id);

        // Only the lookup id is lowercased, so a match requires the boss to be registered under
        // a lowercase ID.
        return this.registeredBosses.get(id.toLowerCase());
    }

    public BossPlugin getPlugin() {
        return this.plugin;
    }

    public static BossRegister getInstance() { return instance; }
}
