package com.nortaria.mobile.common.model;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents the keys in the centralized SiteText map which are used to store all SiteText values for a widget.
 */
public class WidgetSiteTextMapKeys {
    private String widgetName;
    private String siteTextName;

    public WidgetSiteTextMapKeys(String widgetName, String siteTextName) {
        this.widgetName = widgetName;
        this.siteTextName = siteTextName;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getSiteTextName() {
        return siteTextName;
    }

    public static WidgetSiteTextMapKeys extractKeys(String siteTextKey) {
        // Widgets will have a format of SiteText.WidgetName_SiteTextName
        if (!TextUtils.isEmpty(siteTextKey)) {
            // Group one stops at the first underscore, so for "SiteText.Login_Title_Long" the
            // widget is "Login" and the site text is "Title_Long".
            final String siteTextPattern = "SiteText[.]([^_]+)_(.+)";
            Pattern pattern = Pattern.compile(siteTextPattern);
            Matcher matcher = pattern.matcher(siteTextKey);

            // find() also accepts the pattern in the middle of a longer string, since the
            // expression is not anchored.
            if (matcher.find() && matcher.groupCount() == 2) {
                return new WidgetSiteTextMapKeys(matcher.group(1), matcher.group(2));
            }
        }

        // Null or empty input, or a key without the expected shape, gives null rather than an
        // exception.
        return null;
    }
}
