/*
 * Abstract holder for a dialog's root linear layout and the builder used to create it.
 */
package com.meituan.android.yoda.widget.tool;

import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public abstract class DialogViewBase {
  public LinearLayout layout;
  public AlertDialog.Builder dialogBuilder;
}
