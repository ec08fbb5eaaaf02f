/*
 * A process-wide accessor for the DSB server's pins. It reads them from PinningManager on every
 * call, so pins replaced later are seen without a new instance.
 */
package net.teldalix.dsb.connection_protector.certificate;

import android.content.Context;

import java.util.List;

/**
 * Gives the pins that the DSB server's certificates must match.
 */
public class PinProvider {

    private static PinProvider instance;
    private final Context context;

    private PinProvider(Context context) {
        this.context = context;
    }

    public static synchronized PinProvider getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's context, so the first
            // caller's activity is not held.
            instance = new PinProvider(context.getApplicationContext());
        }
        return instance;
    }

    public List<String> getPins() {
        return PinningManager.getInstance(context).getDsbPins();
    }
}
