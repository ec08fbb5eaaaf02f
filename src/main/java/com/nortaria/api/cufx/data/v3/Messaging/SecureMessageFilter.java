/*
 * Filter criteria held as three string lists, each null until assigned.
 */
package com.nortaria.api.cufx.data.v3.Messaging;

import java.util.List;

public class SecureMessageFilter {
    public List<String> currentStatusList ;
    public List<String> secureMessageTypeList;
    public List<String> subjectLineContainsList;
}
