/*
 * Closes the held dialog when it is showing and reports whether it did, so a back press can be
 * consumed by that dialog first.
 */
package com.meituan.android.yoda.widget.tool;

import androidx.appcompat.app.AlertDialog;

import com.sankuai.meituan.location.collector.utils.ServiceHandler;

import java.lang.ref.WeakReference;

public final class DialogManager {
  public ServiceHandler handler;
  public WeakReference contextRef;
  public AlertDialog dialog;

  public final boolean dismissIfShowing() {
    // Pending handler messages with what 11 are dropped before the check, so they are cleared
    // whether or not a dialog is closed.
    this.handler.removeMessages(11);
    AlertDialog dlg = this.dialog;
    if (dlg.isShowing()) {
      dlg.dismiss();
      return true;
    } else {
      return false;
    }
  }
}
