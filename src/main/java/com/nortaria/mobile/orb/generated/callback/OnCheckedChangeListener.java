/*
 * Turns a ChipGroup check change into a call on a shared listener, tagged with the source id given
 * at construction, so one listener can serve many chip groups.
 */
package com.nortaria.mobile.orb.generated.callback;

import com.google.android.material.chip.ChipGroup;

public final class OnCheckedChangeListener implements ChipGroup.OnCheckedChangeListener {
  final OnCheckedChangeListener.Listener mListener;

  final int mSourceId;

  public OnCheckedChangeListener(OnCheckedChangeListener.Listener listener,
      int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onCheckedChanged(ChipGroup group, int checkedId) {
    // The group and checked id pass through unchanged, after the source id.
    mListener._internalCallbackOnCheckedChanged(mSourceId, group, checkedId);
  }

  public interface Listener {
    void _internalCallbackOnCheckedChanged(int sourceId, ChipGroup group, int checkedId);
  }
}
