/*
 * Shows a notification whose message starts clipped to two lines; tapping the whole view switches
 * between two lines and unlimited lines and tells the matching optional listener. The text view's
 * maxLines is the only expand state and is read on each tap. show and dismiss set visibility
 * before calling the inherited dispatchers.
 */
package com.nortaria.iris.notification

import android.content.Context
import android.util.AttributeSet
import com.nortaria.iris.R

class BannerNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.irisBannerNotificationStyle
) : Notification(context, attrs, defStyleAttr), BannerNotificationInterface {
    //Notification Interface Fields
    var onExpandListener: BannerNotificationInterface.OnExpandListener? = null
    var onCollapseListener: BannerNotificationInterface.OnCollapseListener? = null

    init {
        // With no message view, no click listener is set and tapping the banner does nothing.
        messageTextView?.apply {
            maxLines = 2

            // Tapping the banner toggles between the collapsed and the fully expanded message
            this@BannerNotification.setOnClickListener {
                // Any maxLines value other than 2 counts as expanded, so the tap collapses it.
                if (maxLines == 2) {
                    maxLines = Int.MAX_VALUE
                    dispatchOnExpand()
                } else {
                    maxLines = 2
                    dispatchOnCollapse()
                }
            }
        }
    }

    override fun getDefaultStyle(): Int {
        return R.style.Widget_IrisComponents_Notification_Banner
    }


    override fun show() {
        setVisibility(VISIBLE)
        dispatchOnShow()
    }

    override fun dismiss() {
        setVisibility(GONE)
        dispatchOnDismiss()
    }

    private fun dispatchOnExpand() {
        onExpandListener?.onExpand(this)
    }

    private fun dispatchOnCollapse() {
        onCollapseListener?.onCollapse(this)
    }
}
