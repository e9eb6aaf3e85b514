package com.galdador.wjlltaqbf;

/**
 * Data-binding property ids of the app's layouts; only the one the bindings name.
 */
public class BR {
  public static final int _all = 0;
}
