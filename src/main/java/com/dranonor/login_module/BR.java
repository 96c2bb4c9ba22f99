/*
 * Holds two fixed int keys: _all is 0 and item is 1.
 */
package com.dranonor.login_module;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
