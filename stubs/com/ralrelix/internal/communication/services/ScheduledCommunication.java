// Stand-in for the pickup SDK's internal delayed communication record (obfuscated library).
package com.ralrelix.internal.communication.services;

public class ScheduledCommunication {
    private String id;
    private long scheduledTime;

    public String getId() { return id; }
    public long getScheduledTime() { return scheduledTime; }
}
