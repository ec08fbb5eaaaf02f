/*
 * Holds integer IDs for layout binding variables, one constant per variable name.
 */
package com.nortaria.mobile.orb;

public class BR {

  // -------------------------------------------------------------
  // Fields generated in the BR class from the layout variables.
  // -------------------------------------------------------------

  public static final int _all = 0;
  /**
   * Names that differ only in case get separate IDs, for example activityViewModel is 1 and
   * activityViewmodel is 2.
   */
  public static final int activityViewModel = 1;
  public static final int activityViewmodel = 2;
  public static final int itemViewModel = 3;
  public static final int pinOptInActivityViewModel = 4;
  public static final int pinPromptActivityViewModel = 5;
  public static final int viewModel = 6;
  public static final int viewmodel = 7;

}
