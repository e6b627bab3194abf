package net.selvalor.bosses.interfaces;

/**
 * Defines this as usable only within the warzone
 */
public interface WarzoneOnly {
}
