/*
 * Dialog view base whose static initializer runs three dp-to-pixel conversions when the class
 * loads.
 */
package com.meituan.android.yoda.widget.tool;

import com.meituan.android.yoda.util.ResourceUtils;

public final class DialogViewStyle extends DialogViewBase {
  static {
    ResourceUtils.dpToPx(30.0f);
    ResourceUtils.dpToPx(15.0f);
    ResourceUtils.dpToPx(10.0f);
  }
}
