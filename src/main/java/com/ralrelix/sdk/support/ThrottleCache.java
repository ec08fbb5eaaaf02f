/*
 * Keeps one Throttle per name in memory, loading it from the persistent object store on first use
 * or creating it when nothing is stored. When a throttle first enters the cache, its limits are
 * overwritten with the caller's values and it gets this cache as its persistence. Later calls
 * return the cached instance and ignore the limit arguments.
 */
package com.ralrelix.sdk.support;

import com.ralrelix.internal.util.Throttle;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.store.ObjectStore;
import com.ralrelix.sdk.store.PersistenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * ThrottleCache holds an in-memory cache of Throttle's and is responsible for persisting and retrieving the
 * Throttle to and from its persistent storage.
 *
 */
public class ThrottleCache {
    public final Map<String, Throttle> throttles = new HashMap<>();
    public final PersistenceStore persistence;

    public ThrottleCache(PersistenceStore persistence) {
        this.persistence = persistence;
    }

    /**
     * Synchronized so two first calls for the same name end up sharing a single instance.
     */
    public synchronized Throttle getThrottle(String name, int allowable, long period, long maxBlockedInterval) {
        Throttle throttle = throttles.get(name);
        if (throttle == null) {
            throttle = ((ObjectStore)persistence).load(name, Throttle.class, null);
            if (throttle == null) {
                throttle = new Throttle(name, allowable, period, maxBlockedInterval);
            }
            // ensure that we are using the correct limits even if persisted values are out of date
            throttle.setAllowable(allowable);
            throttle.setPeriod(period);
            throttle.setMaxBlockedInterval(maxBlockedInterval);

            // update the cache with latest info
            throttle.setPersistence(this);
            throttles.put(throttle.getName(), throttle);
        }
        return throttle;
    }

    public static final Logger logger = new Logger(ThrottleCache.class.getName());
}
