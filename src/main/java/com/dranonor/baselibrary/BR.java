/*
 * Data-binding variable ids; DataBinderMapperImpl maps 0 and 1 back to these names.
 */
package com.dranonor.baselibrary;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
