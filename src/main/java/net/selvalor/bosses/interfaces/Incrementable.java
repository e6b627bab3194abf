/*
 * Marker interface with no methods; implementers are recognised only by type.
 */
package net.selvalor.bosses.interfaces;

public interface Incrementable {
}
