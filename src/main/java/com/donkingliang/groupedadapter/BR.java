/*
 * Maps binding variable names to fixed integer ids, _all being 0 and the rest numbered
 * alphabetically from 1.
 */
package com.donkingliang.groupedadapter;

public class BR {
  public static final int _all = 0;

  public static final int currentStateLabel = 1;

  public static final int emptyIconRes = 2;

  public static final int model = 3;

  public static final int statusModel = 4;

  public static final int uiHandler = 5;

  public static final int viewHolder = 6;
}
