/*
 * Relays each search query text change to a shared listener, passing the new text unchanged with
 * the source id set at construction, so one listener can serve several search fields.
 */
package com.nortaria.mobile.orb.generated.callback;

public final class OnSearchQueryTextChange implements com.nortaria.mobile.common.ui.OnSearchQueryTextChange {
  final OnSearchQueryTextChange.Listener mListener;

  final int mSourceId;

  public OnSearchQueryTextChange(OnSearchQueryTextChange.Listener listener,
      int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onQueryTextChange(String newText) {
    mListener._internalCallbackOnQueryTextChange(mSourceId, newText);
  }

  public interface Listener {
    void _internalCallbackOnQueryTextChange(int sourceId, String newText);
  }
}
