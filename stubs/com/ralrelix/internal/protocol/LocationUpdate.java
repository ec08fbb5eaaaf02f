// Stand-in for the pickup SDK's internal location message sent with a pickup status (obfuscated library).
package com.ralrelix.internal.protocol;

public class LocationUpdate {
    private double latitude;
    private double longitude;
    private float horizontalAccuracy;
    private long timestamp;
    private int timezoneOffset;

    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setHorizontalAccuracy(float horizontalAccuracy) { this.horizontalAccuracy = horizontalAccuracy; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setTimezoneOffset(int timezoneOffset) { this.timezoneOffset = timezoneOffset; }
}
