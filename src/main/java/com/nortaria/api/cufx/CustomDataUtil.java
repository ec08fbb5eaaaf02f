/*
 * Reads and writes typed values in a CustomData list of name/value pairs, matching names without
 * regard to case. getString does the lookup that every getter builds on, and it returns null when
 * the container, its list or the key is missing. getBoolean, getDate, getBigDecimal and getLong
 * then convert the text. putBoolean writes booleans in the same "True"/"False" form that
 * getBoolean reads back.
 */
package com.nortaria.api.cufx;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.ValuePair;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomDataUtil
{

    public static String getString(CustomData customData, String key)
    {
        if (customData == null)
        {
            return null;
        }

        List<ValuePair> valuePairs = customData.getValuePair();
        if (valuePairs == null)
        {
            return null;
        }

        // Only the first matching pair counts, and pairs with a null name are skipped.
        for (ValuePair vp : valuePairs)
        {
            if ( (vp.getName() != null) && vp.getName().equalsIgnoreCase(key))
            {
                return vp.getValue();
            }
        }

        return null;
    }

    public static Boolean getBoolean(CustomData customData, String key)
    {
        String value = getString(customData, key);
        if (value == null)
        {
            return null;
        }

        // Any value other than "true" in some letter case, such as "yes" or "1", reads as false;
        // only a missing key gives null.
        return "True".equalsIgnoreCase(value);
    }

    public static void putBoolean(CustomData customData, String key, boolean value)
    {
        if (customData == null)
        {
            return;
        }

        final List<ValuePair> valuePairs = customData.getValuePair();
        if (valuePairs == null)
        {
            return;
        }

        // Updates the first case-insensitive match in place and stops, and a new pair is appended
        // only when no name matches, so this call adds no second pair for an existing name.
        for (ValuePair vp : valuePairs)
        {
            if (vp.getName().equalsIgnoreCase(key))
            {
                vp.setValue(value == false ? "False" : "True");
                return;
            }
        }

        ValuePair vp = new ValuePair(key, value == false ? "False" : "True");
        customData.add(vp);
    }
    
    public static Date getDate(CustomData customData, String key)
    {
        String value = getString(customData, key);
        if (value == null)
        {
            return null;
        }

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try
        {
            // An unparseable value returns null, and DateFormat.parse ignores any text after a
            // valid yyyy-MM-dd prefix.
            return df.parse(value);
        }
        catch (ParseException ex)
        {
            return null;
        }
    }

    public static BigDecimal getBigDecimal(CustomData customData, String key)
    {
        String value = getString(customData, key);
        if (value == null)
        {
            return null;
        }

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        symbols.setDecimalSeparator('.');

        // For example, "1,234.50" parses to 1234.50; the grouping and decimal separators are fixed
        // here rather than taken from the device locale.
        DecimalFormat format = new DecimalFormat("#,##0.0#", symbols);
        // Without this, parse() returns Long or Double and the cast below fails
        format.setParseBigDecimal(true);

        try
        {
            return (BigDecimal)format.parse(value);
        }
        catch (ParseException ex)
        {
            return null;
        }
    }

    public static long getLong(CustomData customData, String key, long defaultValue)
    {
        String value = getString(customData, key);
        if (value == null)
        {
            return defaultValue;
        }

        // A non-numeric value throws NumberFormatException; the default applies only when the key
        // is absent.
        return Long.parseLong(value);
    }
}
