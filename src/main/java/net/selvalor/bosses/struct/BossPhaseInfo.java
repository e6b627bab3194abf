package net.selvalor.bosses.struct;

import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

import org.bukkit.potion.PotionEffect;

/** A class that is used to transport info of a specific phase of a boss */

@Builder
@Getter
public class BossPhaseInfo {

    /**
     * With the defaults, a phase has no effects, no abilities and no damage modifiers. The default
     * lists are immutable.
     */
    @Builder.Default private List<PotionEffect> potionEffects = Collections.emptyList();
    @Builder.Default private List<BossAbilities> abilities = Collections.emptyList();
    @Builder.Default private double outgoingDamageIncrease = 0.0;
    @Builder.Default private double incomingDamageDecrease = 0.0;

}
