package com.nortaria.iris.notification

import android.content.Context
import android.util.AttributeSet
import com.nortaria.iris.R

/**
 * @param context    The context
 * @param attrs      The set of attributes provided by an XML document
 * @param defStyleAttr The attribute to use for the default style of the view
 */
class InlineNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.irisInlineNotificationStyle
) : Notification(context, attrs, defStyleAttr) {

    override fun getDefaultStyle(): Int {
        return R.style.Widget_IrisComponents_Notification_Inline
    }

    override fun show() {
        // Visibility is set before dispatching so show listeners see the view already visible.
        setVisibility(VISIBLE)
        dispatchOnShow()
    }

    override fun dismiss() {
        // GONE, unlike INVISIBLE, takes the notification out of layout, so surrounding views close
        // the gap before dismiss listeners run.
        setVisibility(GONE)
        dispatchOnDismiss()
    }
}
