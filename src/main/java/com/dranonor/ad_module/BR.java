/*
 * Integer ids for bindable properties in this module: 0 stands for all properties and 1 for item.
 */
package com.dranonor.ad_module;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
