package com.nortaria.mobile.common.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Awareness of the state of the toolbar in our views. This includes the actual text in the view,
 * and the left and right toolbar buttons.
 */
public class ToolbarInfo implements Serializable {
    private static final long serialVersionUID = 975236432519335112L;

    public enum ToolbarMode {
        NONE,
        LOGO,
        ACTION_BAR
    }

    /**
     * The mode the toolbar is shown in.
     */
    public ToolbarInfo.ToolbarMode mode;

    /**
     * Optional text to show in the toolbar.
     */
    public String text;

    /**
     * The definition we have of the button to show on the left side, if any.
     */
    public ToolbarButtonInfo left;

    /**
     * The definition we have of the button to show on the right side, if any.
     */
    public ToolbarButtonInfo right;

    /**
     * Field to store the data that is directly configured by a caller. It's needed because the getter function
     * is doing the actual computation which need the info of the ToolbarButton on right side
     */
    private boolean showWidgetShortcutsInOverflowMenu;

    /**
     * The no-argument constructor leaves both buttons null; getter callers must handle null left
     * and right.
     */
    public ToolbarInfo() {
        this.mode = ToolbarInfo.ToolbarMode.ACTION_BAR;
    }

    public ToolbarInfo(final ToolbarInfo.ToolbarMode mode) {
        this.mode = mode;
    }

    public ToolbarInfo(String text, ToolbarButtonInfo.LeftButton left, ToolbarButtonInfo.RightButton right, String rightButtonText) {
        this.mode = ToolbarInfo.ToolbarMode.ACTION_BAR;
        this.text = text;
        this.left = new ToolbarButtonInfo(left);
        this.right = new ToolbarButtonInfo(right, rightButtonText);
    }

    public ToolbarInfo(String text, ToolbarButtonInfo.LeftButton left) {
        this.mode = ToolbarInfo.ToolbarMode.ACTION_BAR;
        this.text = text;
        this.left = new ToolbarButtonInfo(left);
        this.right = new ToolbarButtonInfo(ToolbarButtonInfo.RightButton.NONE, null);
    }

    /**
     * Passing false here is the same as the two-argument constructor, because the right button is
     * always NONE.
     */
    public ToolbarInfo(String text, ToolbarButtonInfo.LeftButton left, boolean showWidgetShortcutsInOverflowMenu) {
        this.mode = ToolbarInfo.ToolbarMode.ACTION_BAR;
        this.text = text;
        this.left = new ToolbarButtonInfo(left);
        this.right = new ToolbarButtonInfo(ToolbarButtonInfo.RightButton.NONE, null);
        this.showWidgetShortcutsInOverflowMenu = showWidgetShortcutsInOverflowMenu;
    }

    /**
     * Convenience method to indicate whether shortcut widgets should be added as overflow items.
     *
     * @return A boolean indicating whether widget shortcuts should be added to overflow menu.
     */
    public boolean showWidgetShortcutsInOverflowMenu() {
        // An explicit true wins; otherwise the result comes from the right button, so false cannot
        // turn off the menu while a right button is present.
        if (this.showWidgetShortcutsInOverflowMenu) {
            return true;
        }

        // Otherwise only when there is a right button.
        return this.right != null && this.right.getRightButtonType() != ToolbarButtonInfo.RightButton.NONE;
    }

    /**
     * Convenience method to configure whether shortcut widgets should be added as overflow items.
     */
    public void setShowWidgetShortcutsInOverflowMenu(final boolean showWidgetShortcutsInOverflowMenu) {
        this.showWidgetShortcutsInOverflowMenu = showWidgetShortcutsInOverflowMenu;
    }

    /**
     * Convenience method to create this object from a JSON string
     * @param json The JSON to parse into an object
     */
    public static ToolbarInfo fromJson(String json) {
        // Gson sets fields by reflection and does not run the constructors, so a missing "mode"
        // key leaves mode null instead of ACTION_BAR. Returns null for null or empty input.
        return new Gson().fromJson(json, ToolbarInfo.class);
    }

    /**
     * Convenience method to get the JSON string representation of this object.
     */
    @Override
    public String toString() {
        // Returns JSON, not a readable summary; the private shortcut flag is included, and
        // fromJson reads this output back.
        return new Gson().toJson(this);
    }


}
