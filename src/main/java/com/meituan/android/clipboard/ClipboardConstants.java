/*
 * Defines zero as the success result code for clipboard operations.
 */
package com.meituan.android.clipboard;

import java.util.ArrayList;

public abstract class ClipboardConstants {

  public static final int SUCCESS_CODE = 0;

  static {
    new ArrayList<>();
  }
}
