// Stand-in for crankedcore's user manager: one user record for each player, kept in memory.
package net.selvalor.crankedcore.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CrankedUserManager {

    private final Map<UUID, CrankedUser> users = new HashMap<>();

    public CrankedUser getCrankedUser(UUID uuid) {
        return users.computeIfAbsent(uuid, id -> new CrankedUser());
    }
}
