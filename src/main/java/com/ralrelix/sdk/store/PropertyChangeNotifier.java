/*
 * Runs one listener's propertyChanged call for a key and value; a failure is logged through the
 * owning list's outer logger and not rethrown.
 */
package com.ralrelix.sdk.store;

/** Delivers a single property change to a listener. */
public class PropertyChangeNotifier implements Runnable {
    public final PropertyChangeDispatcher.ListenerList owner;
    public final PropertyListener listener;
    public final String key;
    public final Object value;

    public PropertyChangeNotifier(PropertyChangeDispatcher.ListenerList owner, PropertyListener listener, String key, Object value) {
        this.owner = owner;
        this.listener = listener;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            listener.propertyChanged(key, value);
        } catch (Exception e) {
            // Only Exception is caught, so an Error from the listener still escapes run.
            owner.outer.log.warn("property change listener {} failed - continuing", listener.getClass(), e);
        }
    }
}
