package com.nortaria.mobile.common.model;

/**
 * This class specifies the menu item for a specific widget on the toolbar overflow menu.
 * It contains a menu item id and a widget name prefix for the menu item name.
 */
public class ToolbarMenuItem {
    /**
     * ID of the menu item.
     */
    public String menuItemId;

    /**
     * Name prefix of the menu item which will be used to show on the overflow menu.
     */
    public String widgetNamePrefix;
}
