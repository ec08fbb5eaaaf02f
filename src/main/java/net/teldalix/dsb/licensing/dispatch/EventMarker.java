/*
 * Marker interface with no methods for implementers to supply.
 */
package net.teldalix.dsb.licensing.dispatch;

public interface EventMarker {
}
