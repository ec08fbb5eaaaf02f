/*
 * A numeric keypad view that inflates the numpad layout as its own child. Taps on the ten digit
 * keys, the double-zero key and the back key become NumpadButton values passed to
 * onNumpadPressListener. Each constructor inflates before wiring clicks, because the lookups only
 * find views already added. The listener is read at tap time, so it can be set after construction.
 */
package com.zennolor.android.iris.numpad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennolor.android.iris.R

class IrisNumpadView : ConstraintLayout {
  /**
   * Null by default; handlers call it through a safe call, so taps before it is set are dropped,
   * not queued.
   */
  var onNumpadPressListener: ((NumpadButton) -> Unit)? = null

  constructor(context: Context) : super(context) {
    // Passing false to inflate and then calling addView attaches the inflated root exactly once,
    // as a single child.
    addView(LayoutInflater.from(context).inflate(R.layout.numpad, this, false))
    setupOnPressListeners()
  }

  /**
   * Used when the view is inflated from XML; it repeats the same inflate-and-wire steps.
   */
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    addView(LayoutInflater.from(context).inflate(R.layout.numpad, this, false))
    setupOnPressListeners()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    addView(LayoutInflater.from(context).inflate(R.layout.numpad, this, false))
    setupOnPressListeners()
  }

  /**
   * Each id must exist in the numpad layout with the matching view type, since the lookup result
   * is dereferenced directly.
   */
  private fun setupOnPressListeners() {
    findViewById<TextView>(R.id.numpad_0).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_0
      )
    }
    findViewById<TextView>(R.id.numpad_1).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_1
      )
    }
    findViewById<TextView>(R.id.numpad_2).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_2
      )
    }
    findViewById<TextView>(R.id.numpad_3).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_3
      )
    }
    findViewById<TextView>(R.id.numpad_4).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_4
      )
    }
    findViewById<TextView>(R.id.numpad_5).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_5
      )
    }
    findViewById<TextView>(R.id.numpad_6).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_6
      )
    }
    findViewById<TextView>(R.id.numpad_7).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_7
      )
    }
    findViewById<TextView>(R.id.numpad_8).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_8
      )
    }
    findViewById<TextView>(R.id.numpad_9).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_9
      )
    }
    findViewById<TextView>(R.id.numpad_00).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_00
      )
    }
    // The back key is an image, so it is looked up as ImageView rather than TextView.
    findViewById<ImageView>(R.id.numpad_back).setOnClickListener {
      onNumpadPressListener?.invoke(
        NumpadButton.BUTTON_BACK
      )
    }
  }
}
