/*
 * Binding variable ids: 0 for all variables, 1 for adapter.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;
}
