/*
 * Lists every ability a boss phase can use, each constant holding one ability instance created
 * when the enum is first loaded. That instance is shared by all bosses and all their entities, so
 * its cooldown state is kept per entity UUID inside BossAbility.
 */
package net.selvalor.bosses.struct;

import net.selvalor.bosses.abilities.BroodMotherBlind;
import net.selvalor.bosses.abilities.BroodMotherMinion;
import net.selvalor.bosses.abilities.BroodMotherWeb;
import net.selvalor.bosses.abilities.DamageTick;
import net.selvalor.bosses.abilities.Heal;
import net.selvalor.bosses.abilities.Knockback;
import net.selvalor.bosses.abilities.Launch;
import net.selvalor.bosses.abilities.LightningStrike;
import net.selvalor.bosses.abilities.Pull;
import net.selvalor.bosses.abilities.ShootArrow;
import net.selvalor.bosses.abilities.Trap;
import net.selvalor.bosses.abilities.TreasureGoblinLootDrop;

public enum BossAbilities {
    LIGHTNING_STRIKE(new LightningStrike()),
    BROOD_MOTHER_BLIND(new BroodMotherBlind()),
    BROOD_MOTHER_WEB(new BroodMotherWeb()),
    BROOD_MOTHER_MINION(new BroodMotherMinion()),
    TREASURE_GOBLIN_LOOT(new TreasureGoblinLootDrop()),
    TRAP(new Trap()),
    DAMAGE_TICK(new DamageTick()),
    HEAL(new Heal()),
    KNOCKBACK(new Knockback()),
    PULL(new Pull()),
    LAUNCH(new Launch()),
    SHOOT_ARROW(new ShootArrow())
    ;

    /**
     * The same object is returned to every caller, so any state kept in it is shared by every use
     * of the ability.
     */
    private final BossAbility abilityInstance;

    BossAbilities(BossAbility abilityInstance) {
        this.abilityInstance = abilityInstance;
    }

    public BossAbility getAbilityInstance() {
        return abilityInstance;
    }

}
