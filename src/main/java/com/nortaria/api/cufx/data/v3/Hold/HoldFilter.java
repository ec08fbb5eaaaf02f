/*
 * Filter criteria: an effective date range as strings and account ids.
 */
package com.nortaria.api.cufx.data.v3.Hold;

import java.util.List;

public class HoldFilter {
    public String holdEffectiveStartDateTime;
    public String holdEffectiveEndDateTime;
    public List<String> accountIdList;
}
