/*
 * An event holding one int status, SUCCESS or ERROR; the constructor accepts any int without
 * checking it.
 */
package com.nortaria.mobile.common.logs;

/**
 * Posted (sticky) on the EventBus when a load finishes; subscribers match on the subclass and read
 * the outcome from {@link #getStatus()}.
 */
public class LoadDataCompletedEvent
{
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    private final int status;

    public LoadDataCompletedEvent(int status)
    {
        this.status = status;
    }

    public int getStatus()
    {
        return status;
    }
}
