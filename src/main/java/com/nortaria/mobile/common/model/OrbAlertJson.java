package com.nortaria.mobile.common.model;

import java.math.BigDecimal;

/**
 * Class used to parse out the JSON coming from the back end when parsing the alerts query
 */
public class OrbAlertJson {
    /**
     * Field names must match the JSON keys exactly; a missing numeric key leaves count and
     * daysUntilDue at 0.
     */
    public String alertType;
    public int count;
    public int daysUntilDue;
    public BigDecimal amount;
    public String accountId;
    public String actionText;
    public String secondaryActionText;
    public String actionUrl;
    public String secondaryActionUrl;
}
