/*
 * Adapts a Kotlin no-argument function to a listener: invoke forwards the stored source id and
 * returns the listener's Unit, so one listener can tell callers apart.
 */
package com.nortaria.mobile.orb.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0 {
  final Function0.Listener mListener;

  final int mSourceId;

  public Function0(Function0.Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public Unit invoke() {
    return mListener._internalCallbackInvoke(mSourceId);
  }

  public interface Listener {
    Unit _internalCallbackInvoke(int sourceId);
  }
}
