/*
 * Empty record type given to RecordListener, on its own or in a list.
 */
package net.teldalix.dsb.database.listener;

public class DbRecord {
}
