/*
 * Maps toolbar button types between the lowercase strings kept in the public `button` field and
 * the LeftButton and RightButton enums. The two constructors go from an enum to a string, and both
 * set callback to "fragment". getLeftButtonType and getRightButtonType go back the other way,
 * ignoring case. For a null or unknown string they return NONE, and an unknown string also logs a
 * warning. Because the fields are plain public strings, ToolbarInfo can fill them from JSON
 * through Gson.
 */
package com.nortaria.mobile.common.model;

import java.io.Serializable;

import timber.log.Timber;

/**
 * Describes a single toolbar button: its type, optional text, and how its selection is reported.
 */
public class ToolbarButtonInfo implements Serializable {
    /**
     * The serialized form of this class depends on this value. Changing it makes data that was
     * serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 115729687298673953L;

    /**
     * These strings are the values stored in `button`. Both getters lower-case `button` before
     * matching, so "Close" and "CLOSE" also match. Renaming a constant changes which stored values
     * are recognized.
     */
    public static final String BUTTON_TYPE_CUSTOM = "custom";
    public static final String BUTTON_TYPE_CLOSE = "close";
    public static final String BUTTON_TYPE_BACK = "back";
    public static final String BUTTON_TYPE_SEARCH = "search";
    public static final String BUTTON_TYPE_HOME = "home";
    public static final String BUTTON_TYPE_DETAILS = "details";
    public static final String BUTTON_TYPE_ACCOUNTS = "accounts";
    public static final String BUTTON_TYPE_SNAPSHOT = "snapshot";
    public static final String BUTTON_TYPE_DRAWER = "drawer";
    public static final String BUTTON_TYPE_BIO = "bio";
    public static final String BUTTON_TYPE_PIN = "pin";

    /**
     * The "type" of the button to display, if any. The types we support are {@code custom}, {@code close},
     * {@code back}, {@code search}, {@code home}, {@code details}, {@code accounts}, {@code snapshot},
     * {@code drawer}, {@code bio}, and {@code pin}
     */
    public String button;

    /**
     * Optional text to be displayed, in the case of a {@code custom} button.
     */
    public String text;

    /**
     * How to notify the toolbar what was selected, e.g. {@code fragment}, meaning that the fragment
     * that is currently in focus will be notified.
     */
    public String callback;

    /**
     * Specifies that this button is "disabled".
     */
    public String disabled;

    public enum RightButton {
        CLOSE,
        CUSTOM,
        DETAILS,
        SEARCH,
        BIO_LOGIN,
        PIN_LOGIN,
        NONE
    }

    public enum LeftButton {
        BACK,
        CLOSE,
        DETAILS,
        DRAWER,
        HOME,
        SNAPSHOT,
        ACCOUNTS,
        NONE
    }

    public ToolbarButtonInfo() {
    }

    /**
     * leftButton must not be null, because a switch on a null enum throws NullPointerException.
     * NONE reaches the default branch and leaves button null, so getLeftButtonType on the result
     * gives NONE.
     */
    public ToolbarButtonInfo(LeftButton leftButton) {
        switch (leftButton) {
            case BACK:
                this.button = BUTTON_TYPE_BACK;
                break;
            case CLOSE:
                this.button = BUTTON_TYPE_CLOSE;
                break;
            case DETAILS:
                this.button = BUTTON_TYPE_DETAILS;
                break;
            case DRAWER:
                this.button = BUTTON_TYPE_DRAWER;
                break;
            case HOME:
                this.button = BUTTON_TYPE_HOME;
                break;
            case SNAPSHOT:
                this.button = BUTTON_TYPE_SNAPSHOT;
                break;
            case ACCOUNTS:
                this.button = BUTTON_TYPE_ACCOUNTS;
                break;
            default:
                this.button = null;
                break;
        }
        this.callback = "fragment";
    }

    /**
     * rightButtonText is kept only for CUSTOM and is ignored for every other type. NONE leaves
     * both button and text null.
     */
    public ToolbarButtonInfo(RightButton rightButton, String rightButtonText) {
        switch (rightButton) {
            case CLOSE:
                this.button = BUTTON_TYPE_CLOSE;
                break;
            case CUSTOM:
                this.button = BUTTON_TYPE_CUSTOM;
                this.text = rightButtonText;
                break;
            case SEARCH:
                this.button = BUTTON_TYPE_SEARCH;
                break;
            case DETAILS:
                this.button = BUTTON_TYPE_DETAILS;
                break;
            case BIO_LOGIN:
                this.button = BUTTON_TYPE_BIO;
                break;
            case PIN_LOGIN:
                this.button = BUTTON_TYPE_PIN;
                break;
            default:
                this.button = null;
                break;
        }
        this.callback = "fragment";
    }

    public LeftButton getLeftButtonType() {
        if (button == null) {
            return LeftButton.NONE;
        }
        // A custom button maps to a left type only when its text is "cancel" in any case, and it
        // then becomes CLOSE. For example, button "custom" with text "Cancel" gives CLOSE, while
        // text "Done" skips the switch and gives NONE. Right-only types such as "search" enter the
        // switch, match no case, and also end at NONE.
        if (!BUTTON_TYPE_CUSTOM.equalsIgnoreCase(button) || "cancel".equalsIgnoreCase(text)) {
            switch (button.toLowerCase()) {
                case BUTTON_TYPE_CLOSE:
                case BUTTON_TYPE_CUSTOM: {
                    return LeftButton.CLOSE;
                }
                case BUTTON_TYPE_BACK: {
                    return LeftButton.BACK;
                }
                case BUTTON_TYPE_ACCOUNTS:
                    return LeftButton.ACCOUNTS;
                case BUTTON_TYPE_DRAWER: {
                    return LeftButton.DRAWER;
                }
                case BUTTON_TYPE_HOME: {
                    return LeftButton.HOME;
                }
                case BUTTON_TYPE_DETAILS: {
                    return LeftButton.DETAILS;
                }
                case BUTTON_TYPE_SNAPSHOT: {
                    return LeftButton.SNAPSHOT;
                }
            }
        }
        Timber.w("Unsupported left button type: %s", button);
        return LeftButton.NONE;
    }

    public RightButton getRightButtonType() {
        if (button == null) {
            return RightButton.NONE;
        }
        // Every left-only type, such as "back" or "drawer", falls through to NONE. "custom" gives
        // CUSTOM whatever its text is.
        switch (button.toLowerCase()) {
            case BUTTON_TYPE_CLOSE:
                return RightButton.CLOSE;
            case BUTTON_TYPE_CUSTOM:
                return RightButton.CUSTOM;
            case BUTTON_TYPE_SEARCH:
                return RightButton.SEARCH;
            case BUTTON_TYPE_DETAILS:
                return RightButton.DETAILS;
            case BUTTON_TYPE_BIO:
                return RightButton.BIO_LOGIN;
            case BUTTON_TYPE_PIN:
                return RightButton.PIN_LOGIN;
        }
        Timber.w("Unsupported right button type: %s", button);
        return RightButton.NONE;
    }
}
