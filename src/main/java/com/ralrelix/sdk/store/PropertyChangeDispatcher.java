/*
 * Groups the listeners of each property into a ListenerList that belongs to this dispatcher.
 */
package com.ralrelix.sdk.store;

import com.ralrelix.sdk.logging.Logger;

/** Dispatches property changes to the listeners of each property. */
public class PropertyChangeDispatcher {
    public final Logger log = new Logger(PropertyChangeDispatcher.class.getName());

    /** The listeners of one property. */
    public class ListenerList extends WeakObserverList<PropertyListener> {
        /**
         * As an inner class, each list is bound to one dispatcher instance; outer exposes that
         * instance.
         */
        public final PropertyChangeDispatcher outer = PropertyChangeDispatcher.this;
    }
}
