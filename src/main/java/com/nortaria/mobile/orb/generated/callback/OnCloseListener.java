/*
 * Forwards a SearchView close to a shared listener with the stored source id, and returns the
 * listener's boolean unchanged as the close handler's result.
 */
package com.nortaria.mobile.orb.generated.callback;

import androidx.appcompat.widget.SearchView;

public final class OnCloseListener implements SearchView.OnCloseListener {
  final OnCloseListener.Listener mListener;

  final int mSourceId;

  public OnCloseListener(OnCloseListener.Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public boolean onClose() {
    return mListener._internalCallbackOnClose(mSourceId);
  }

  public interface Listener {
    boolean _internalCallbackOnClose(int sourceId);
  }
}
