/*
 * Declares the callbacks a banner uses to report that its message was expanded or collapsed,
 * passing the banner itself.
 */
package com.nortaria.iris.notification

interface BannerNotificationInterface {
    //Interfaces
    interface OnExpandListener {
        fun onExpand(notification: BannerNotificationInterface)
    }

    interface OnCollapseListener {
        fun onCollapse(notification: BannerNotificationInterface)
    }

}
