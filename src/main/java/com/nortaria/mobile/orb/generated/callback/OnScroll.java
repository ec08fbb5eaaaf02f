/*
 * Forwards the scrolledTop flag of each scroll event to a shared listener, prefixed with the
 * source id fixed at construction, so bindings stay distinguishable.
 */
package com.nortaria.mobile.orb.generated.callback;

public final class OnScroll implements com.nortaria.mobile.common.ui.OnScroll {
  final OnScroll.Listener mListener;

  final int mSourceId;

  public OnScroll(OnScroll.Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onScroll(boolean scrolledTop) {
    mListener._internalCallbackOnScroll(mSourceId, scrolledTop);
  }

  public interface Listener {
    void _internalCallbackOnScroll(int sourceId, boolean scrolledTop);
  }
}
