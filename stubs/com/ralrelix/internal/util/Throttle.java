// Stand-in for the pickup SDK's internal rate throttle (obfuscated library).
package com.ralrelix.internal.util;

import com.ralrelix.sdk.support.ThrottleCache;

public class Throttle {
    private final String name;
    private int allowable;
    private long period;
    private long maxBlockedInterval;
    private transient ThrottleCache persistence;

    public Throttle(String name, int allowable, long period, long maxBlockedInterval) {
        this.name = name;
        this.allowable = allowable;
        this.period = period;
        this.maxBlockedInterval = maxBlockedInterval;
    }

    public String getName() { return name; }
    public void setAllowable(int allowable) { this.allowable = allowable; }
    public void setPeriod(long period) { this.period = period; }
    public void setMaxBlockedInterval(long maxBlockedInterval) { this.maxBlockedInterval = maxBlockedInterval; }
    public void setPersistence(ThrottleCache persistence) { this.persistence = persistence; }
}
