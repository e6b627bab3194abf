/*
 * Holds four damage-immunity flags for a boss, each true unless set otherwise through the Lombok
 * builder.
 */
package net.selvalor.bosses.struct;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class BossAttributes {

    @Builder.Default private boolean immuneToFireDamage = true;
    @Builder.Default private boolean immuneToFallDamage = true;
    @Builder.Default private boolean immuneToMagicDamage = true;
    @Builder.Default private boolean immuneToProjectileDamage = true;
}
