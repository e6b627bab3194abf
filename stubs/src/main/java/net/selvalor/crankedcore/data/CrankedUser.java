// Stand-in for crankedcore's CrankedUser: a player's settings.
package net.selvalor.crankedcore.data;

public class CrankedUser {

    private boolean bossDeathMessagesEnabled = true;

    public boolean isBossDeathMessagesEnabled() {
        return bossDeathMessagesEnabled;
    }

    public void setBossDeathMessagesEnabled(boolean bossDeathMessagesEnabled) {
        this.bossDeathMessagesEnabled = bossDeathMessagesEnabled;
    }
}
