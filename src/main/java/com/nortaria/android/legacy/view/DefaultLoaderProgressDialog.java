/*
 * Shows a dialog holding the loader layout, whose image plays the default_loader frame animation.
 * show starts the animation and dismiss stops it.
 */
package com.nortaria.android.legacy.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

public class DefaultLoaderProgressDialog extends AppCompatDialog {

  private AnimationDrawable animation;

  public DefaultLoaderProgressDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.loader);
    ImageView iv = (ImageView) findViewById(R.id.animation);
    iv.setBackgroundResource(R.drawable.default_loader);
    // The cast expects default_loader to be a frame-animation drawable; any other type throws
    // ClassCastException here.
    animation = (AnimationDrawable) iv.getBackground();
  }

  public void show() {
    super.show();
    // super.show() runs onCreate on the first show, which sets animation. The null check covers
    // the case where it is still unset.
    if (animation != null) animation.start();
  }

  public void dismiss() {
    super.dismiss();
    if (animation != null) animation.stop();
  }
}
