/*
 * Declares no members. BaseRecordRepository implements it, so both repositories here are
 * StorageMarkers.
 */
package net.teldalix.dsb.licensing.database;

public interface StorageMarker {

}
