/*
 * Assigns each binding variable a fixed int id. setVariable implementations compare against these,
 * and _all is 0.
 */
package com.cylerex.master;

/** Binding variable ids, as the data binding compiler would generate them (InnerBrLookup in DataBinderMapperImpl). */
public class BR {
  public static final int _all = 0;

  public static final int key = 1;

  public static final int language = 2;

  public static final int mItemCheckClickListener = 3;

  public static final int mItemClickListener = 4;

  public static final int viewModel = 5;

  public static final int vm = 6;
}
