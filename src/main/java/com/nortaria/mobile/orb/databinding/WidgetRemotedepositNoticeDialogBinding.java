/*
 * Binds a dialog layout rooted in a RelativeLayout with a title, a notice body, an ok control and
 * a top container. inflate builds it from its layout resource and hands it to bind, which resolves
 * the four children in a fixed order and throws naming the first one it cannot find.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView notice;

  @NonNull
  public final CustomFontTextView noticeTitle;

  /**
   * The ok ID is also used by the success dialog's binding; each bind searches only under its own
   * root, so the two do not collide.
   */
  @NonNull
  public final CustomFontTextView ok;

  @NonNull
  public final LinearLayout topDialogInfo;

  private WidgetRemotedepositNoticeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView notice, @NonNull CustomFontTextView noticeTitle,
      @NonNull CustomFontTextView ok, @NonNull LinearLayout topDialogInfo) {
    this.rootView = rootView;
    this.notice = notice;
    this.noticeTitle = noticeTitle;
    this.ok = ok;
    this.topDialogInfo = topDialogInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachment is done afterwards, so bind
    // always gets the dialog root rather than the parent.
    View root = inflater.inflate(R.layout.widget_remotedeposit_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositNoticeDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.notice;
      CustomFontTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_title;
      CustomFontTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.ok;
      // If a view carries this ID but is not a CustomFontTextView, the assignment throws
      // ClassCastException rather than breaking out.
      CustomFontTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.top_dialog_info;
      LinearLayout topDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (topDialogInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new WidgetRemotedepositNoticeDialogBinding((RelativeLayout) rootView, notice,
          noticeTitle, ok, topDialogInfo);
    }
    // For example, if only top_dialog_info is absent, the three earlier lookups pass and id holds
    // R.id.top_dialog_info when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
