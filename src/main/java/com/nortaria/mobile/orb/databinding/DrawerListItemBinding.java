/*
 * Binds one row of the drawer_list_item layout. Its root ConstraintLayout is exposed both through
 * getRoot and as the drawerListItem field, next to three icon images and a text view. The inflate
 * overloads inflate the row and pass its root to bind, or a caller binds a root it already has.
 * bind searches only for the four children, in order, and throws a NullPointerException naming the
 * first missing one.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class DrawerListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and holds the same object as drawerListItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by an id search but taken from the root itself, so a row missing a child id never
   * fails because of this field.
   */
  @NonNull
  public final ConstraintLayout drawerListItem;

  @NonNull
  public final ImageView rowApptentiveNotification;

  @NonNull
  public final ImageView rowLinkIcon;

  @NonNull
  public final TextView rowText;

  @NonNull
  public final ImageView rowWidgetIcon;

  /**
   * Private, so only bind builds instances, and every argument has been found or cast by then.
   */
  private DrawerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerListItem, @NonNull ImageView rowApptentiveNotification,
      @NonNull ImageView rowLinkIcon, @NonNull TextView rowText,
      @NonNull ImageView rowWidgetIcon) {
    this.rootView = rootView;
    this.drawerListItem = drawerListItem;
    this.rowApptentiveNotification = rowApptentiveNotification;
    this.rowLinkIcon = rowLinkIcon;
    this.rowText = rowText;
    this.rowWidgetIcon = rowWidgetIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row root itself rather than the parent,
    // while still letting it build layout params for the parent's type.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // a ClassCastException here, before any id lookup.
      ConstraintLayout drawerListItem = (ConstraintLayout) rootView;

      // Setting id before each search lets a break carry the missing child's id to the throw. For
      // example, a missing rowText leaves rowWidgetIcon unchecked.
      id = R.id.rowApptentiveNotification;
      ImageView rowApptentiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (rowApptentiveNotification == null) {
        break missingId;
      }

      id = R.id.rowLinkIcon;
      ImageView rowLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowLinkIcon == null) {
        break missingId;
      }

      id = R.id.rowText;
      TextView rowText = ViewBindings.findChildViewById(rootView, id);
      if (rowText == null) {
        break missingId;
      }

      id = R.id.rowWidgetIcon;
      ImageView rowWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowWidgetIcon == null) {
        break missingId;
      }

      return new DrawerListItemBinding((ConstraintLayout) rootView, drawerListItem,
          rowApptentiveNotification, rowLinkIcon, rowText, rowWidgetIcon);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
