/*
 * Routes a view click to a shared listener together with the source id fixed at construction,
 * letting one listener handle clicks from many views and tell them apart.
 */
package com.nortaria.mobile.orb.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
  final OnClickListener.Listener mListener;

  final int mSourceId;

  public OnClickListener(OnClickListener.Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    mListener._internalCallbackOnClick(mSourceId, view);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View view);
  }
}
