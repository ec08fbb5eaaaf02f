/*
 * Named byte-array store; the implementations shown set up their backing state in init.
 */
package net.teldalix.dsb.storage.api;

import android.content.Context;

public interface Storage2 {
    void remove(String name);

    void clear();

    void put(String name, byte[] obj);

    boolean init(Context context);

    byte[] get(String name);

}
