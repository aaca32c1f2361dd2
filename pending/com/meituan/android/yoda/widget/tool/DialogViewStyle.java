package com.meituan.android.yoda.widget.tool;

import com.meituan.android.yoda.util.ResourceUtils;

public final class DialogViewStyle extends DialogViewBase {
  static {
    ResourceUtils.dp2px(30.0f);
    ResourceUtils.dp2px(15.0f);
    ResourceUtils.dp2px(10.0f);
  }
}
