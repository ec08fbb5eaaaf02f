/*
 * Marker interface with no methods.
 */
package net.teldalix.dsb.database.listener;

public interface RecordTag {
}
