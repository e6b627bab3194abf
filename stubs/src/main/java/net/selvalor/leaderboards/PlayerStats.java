// Stand-in for leaderboards' player stats: a player's boss kill count.
package net.selvalor.leaderboards;

public class PlayerStats {

    private int bossKills;

    public void incrementBossKills() {
        bossKills++;
    }

    public int getBossKills() {
        return bossKills;
    }
}
