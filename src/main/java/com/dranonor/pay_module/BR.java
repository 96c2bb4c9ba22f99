/*
 * Holds integer ids for binding variables, with item numbered 1 after _all at 0.
 */
package com.dranonor.pay_module;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
