package net.selvalor.bosses.struct;

/** A enumeration constant that handles all phases of a boss */

public enum BossPhase {

    /**
     * Declaration order fixes ordinal() and compareTo, so reordering these constants changes phase
     * ordering.
     */
    PHASE_ONE,
    PHASE_TWO,
    PHASE_THREE
}
