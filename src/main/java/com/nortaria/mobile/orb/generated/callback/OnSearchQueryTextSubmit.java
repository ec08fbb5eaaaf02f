/*
 * Relays a submitted search query to a shared listener, passing the query unchanged with the
 * source id set at construction, so one listener can tell several search fields apart.
 */
package com.nortaria.mobile.orb.generated.callback;

public final class OnSearchQueryTextSubmit implements com.nortaria.mobile.common.ui.OnSearchQueryTextSubmit {
  final OnSearchQueryTextSubmit.Listener mListener;

  final int mSourceId;

  public OnSearchQueryTextSubmit(OnSearchQueryTextSubmit.Listener listener,
      int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onQueryTextSubmit(String query) {
    mListener._internalCallbackOnQueryTextSubmit(mSourceId, query);
  }

  public interface Listener {
    void _internalCallbackOnQueryTextSubmit(int sourceId, String query);
  }
}
