/*
 * Bindable property ids for this module: 0 means all properties and 1 means item.
 */
package com.dranonor.arcadeinterface;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
