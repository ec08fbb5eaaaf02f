// Stand-in for Urban Airship's NotificationActionButtonInfo (the push SDK is not served): the action button a user tapped.
package com.urbanairship.push;

public class NotificationActionButtonInfo {
    private final String buttonId;

    public NotificationActionButtonInfo(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getButtonId() {
        return buttonId;
    }
}
