package com.nortaria.mobile.widgets.authentication;

/**
 * Callbacks from the orb authentication screen to its host; each user choice or auth state change
 * maps to one method.
 */
public interface OnAuthenticationListener {

  /**
   * User clicked on orb biometric auth bubble.
   */
  public void onBiometricClick();

  /**
   * User clicked on orb pin auth bubble.
   */
  public void onPinClick();

  /**
   * User clicked on orb snapshot auth bubble.
   */
  public void onSnapshotClick();

  /**
   * User completed auth.
   */
  public void onAuthenticated();

  /**
   * Orb authentication webview has loaded.
   */
  public void onAuthenticationLoaded();
}
