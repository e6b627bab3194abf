package net.selvalor.bosses.interfaces;

/**
 * Defines that a class has the ability to reload its attributes
 */
public interface Reloadable {

    /**
     * Reloads all the values of the respective class
     */
    void reloadValues();
}
