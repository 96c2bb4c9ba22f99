/*
 * Data-binding variable ids; the mapper's lookup turns 0 and 1 back into their names.
 */
package com.dranonor.mame4droid;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
