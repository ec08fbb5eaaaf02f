/*
 * Passes a numpad button press to a shared listener along with the source id set at construction,
 * so a single listener can handle presses from several bindings.
 */
package com.nortaria.mobile.orb.generated.callback;

import com.zennolor.android.iris.numpad.NumpadButton;

public final class OnPress implements com.nortaria.mobile.common.ui.OnPress {
  final OnPress.Listener mListener;

  final int mSourceId;

  public OnPress(OnPress.Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onPress(NumpadButton button) {
    mListener._internalCallbackOnPress(mSourceId, button);
  }

  public interface Listener {
    void _internalCallbackOnPress(int sourceId, NumpadButton button);
  }
}
