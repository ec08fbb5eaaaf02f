/*
 * Data binding adapters that map custom and android: layout attributes onto views: visibility,
 * image and background resources, chip selection, search view listeners, the toolbar navigation
 * icon, and touch, scroll and numpad callbacks. Each adapter runs when its bound value changes. It
 * either sets a view property or installs a listener that forwards events to the small callback
 * interfaces in this package. Nullable parameters come from absent or null binding expressions,
 * and several adapters treat null as "leave unchanged" or "clear".
 */
package com.nortaria.mobile.common.ui

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.orb.R
import com.zennolor.android.iris.numpad.IrisNumpadView
import com.google.android.material.chip.ChipGroup

/**
 * Both false and null hide the view as GONE, so it takes no layout space.
 */
@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(show: Boolean?) {
    visibility = if (show == true) View.VISIBLE else View.GONE
}

/**
 * Unlike visibleOrGone, false or null gives INVISIBLE, which keeps the view's space in the layout.
 */
@BindingAdapter("visible")
fun View.setVisible(show: Boolean?) {
    visibility = if (show == true) View.VISIBLE else View.INVISIBLE
}

/**
 * A null resource leaves the current image untouched rather than clearing it.
 */
@BindingAdapter("android:src")
fun ImageView.setImageResource(resource: Int?) {
    if (resource != null) {
        setImageResource(resource)
    }
}

/**
 * As with the image adapter, null keeps the existing background.
 */
@BindingAdapter("android:background")
fun View.setImageResource(resource: Int?) {
    if (resource != null) {
        setBackgroundResource(resource)
    }
}

@BindingAdapter("android:checkedButton")
fun ChipGroup.setCheckedChip(id: Int) {
    // Calls check only when the bound id differs from the current selection, so rebinding the same
    // id does nothing.
    if (id != checkedChipId) {
        check(id)
    }
}

@BindingAdapter("android:onCheckedChanged")
fun ChipGroup.setOnCheckedChangeListener(listener: ChipGroup.OnCheckedChangeListener?) {
    setOnCheckedChangeListener(listener)
}

/**
 * With requireAll false, either attribute may be set alone; the missing one arrives as null and
 * its events are dropped. Null query text is forwarded as an empty string.
 */
@BindingAdapter(value = ["onQueryTextSubmit", "onQueryTextChange"], requireAll = false)
fun SearchView.setOnQueryChangeListeners(
    submitListener: OnSearchQueryTextSubmit?,
    queryListener: OnSearchQueryTextChange?
) {
    if (submitListener == null && queryListener == null) {
        setOnQueryTextListener(null)
    }

    val queryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            submitListener?.onQueryTextSubmit(query ?: "")
            // Returning false lets the SearchView carry on with its default submit handling.
            return false
        }

        /**
         *  Called when the query text is changed by the user.
         *
         *  @param newText the new content of the query text field.
         *
         *  @return false if the SearchView should perform the default action of showing any
         *  suggestions if available, true if the action was handled by the listener.
         */
        override fun onQueryTextChange(newText: String?): Boolean {
            queryListener?.onQueryTextChange(newText ?: "")
            return false
        }
    }

    setOnQueryTextListener(queryTextListener)
}

@BindingAdapter("onSearchClose")
fun SearchView.setOnSearchCloseListener(listener: SearchView.OnCloseListener?) {
    setOnCloseListener(listener)
}

@BindingAdapter("onSearchClick")
fun SearchView.setOnSearchClickListener(listener: View.OnClickListener?) {
    setOnSearchClickListener(listener)
}

/**
 * Null removes the navigation icon; any other id loads the drawable and tints it with
 * R.color.titleFont.
 */
@BindingAdapter("navIconResId")
fun Toolbar.setNavIconResId(navIconResId: Int?) {
    if (navIconResId == null) {
        navigationIcon = null
    } else {
        navigationIcon = ResourcesCompat.getDrawable(resources, navIconResId, null)
        navigationIcon?.setTint(
            ResourcesCompat.getColor(
                resources,
                R.color.titleFont,
                null
            )
        )
    }
}

/**
 * The listener runs for each touch event that RecyclerView offers for interception, so a single
 * gesture can call it several times. Returning false means the gesture is never taken over, so
 * scrolling and item clicks still work.
 */
@BindingAdapter("onItemTouch")
fun RecyclerView.setOnItemTouchListener(listener: () -> Unit) {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            listener.invoke()
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // no-op
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // no-op
        }

    })
}

/**
 * atTop is true when scrollY equals the first child's top, for example scrollY 0 with child top 0.
 * The view needs a child at index 0 whenever it scrolls.
 */
@BindingAdapter("onScroll")
fun NestedScrollView.setOnScrollListener(listener: OnScroll) {
    // The listener is this view's own, so binding again replaces it.
    setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
        listener.onScroll(scrollY == getChildAt(0).top)
    }
}

@BindingAdapter("onNumPress")
fun IrisNumpadView.setOnNumPressListener(listener: OnPress) {
    // Assigning the property replaces any earlier numpad listener; each pressed NumpadButton is
    // passed straight through.
    onNumpadPressListener = {
        listener.onPress(it)
    }
}
