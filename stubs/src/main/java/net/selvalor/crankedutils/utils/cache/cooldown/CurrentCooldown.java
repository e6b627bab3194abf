// Stand-in for crankedutils' CurrentCooldown: a named cooldown that runs out after some seconds.
package net.selvalor.crankedutils.utils.cache.cooldown;

public class CurrentCooldown {

    private final String name;
    private final long endsAt;

    public CurrentCooldown(String name, int seconds) {
        this.name = name;
        this.endsAt = System.currentTimeMillis() + seconds * 1000L;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return System.currentTimeMillis() < endsAt;
    }
}
