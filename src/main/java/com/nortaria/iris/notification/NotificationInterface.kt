package com.nortaria.iris.notification

/**
 * Defines shared functionality between all types of Notifications.
 */
interface NotificationInterface {
    /**
     * Used to notify interested parties that a notification element has been shown.
     */
    interface OnShowListener {
        /**
         * Called when a notification element has been shown.
         *
         * @param notification - The notification that was shown.
         */
        fun onShow(notification: NotificationInterface)
    }

    /**
     * Used to notify interested parties that a notification element has been dismissed.
     */
    interface OnDismissListener {
        /**
         * Called when a notification element has been dismissed.
         *
         * @param notification - The notification that was dismissed.
         */
        fun onDismiss(notification: NotificationInterface)
    }

    /**
     * Used to notify interested parties that a button on the displayed notification was clicked.
     */
    interface OnButtonClickListener {
        /**
         * Called when a button on the displayed notification was clicked.
         *
         * @param notification - The notification that was interacted with.
         * @param which - The button that was clicked. One of either `CTA_BUTTON_1`, or `CTA_BUTTON_2`.
         */
        fun onClick(notification: NotificationInterface, which: Int)
    }

    /**
     * Shows the notification. If you want to listen for events on the notification, be sure to add
     * listeners before calling `show()`.
     */
    fun show()

    /**
     * Dismisses the notification. If you want to listen for events on the notification, be sure to
     * add listeners before calling `show()` as this will trigger the notification to be remove from
     * the screen.
     */
    fun dismiss()
}
