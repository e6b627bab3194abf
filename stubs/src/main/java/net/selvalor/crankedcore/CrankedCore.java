// Stand-in for crankedcore's CrankedCore: the shared instance that holds the user manager.
package net.selvalor.crankedcore;

import net.selvalor.crankedcore.data.CrankedUserManager;

public class CrankedCore {

    private static final CrankedCore INSTANCE = new CrankedCore();

    private final CrankedUserManager crankedUserManager = new CrankedUserManager();

    public static CrankedCore getInstance() {
        return INSTANCE;
    }

    public CrankedUserManager getCrankedUserManager() {
        return crankedUserManager;
    }
}
