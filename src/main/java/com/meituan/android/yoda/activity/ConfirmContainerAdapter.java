package com.meituan.android.yoda.activity;

import com.sankuai.titans.protocol.services.IContainerAdapter;

/**
 * Type 0 opens pages through the yoda scheme and any other type through the alvevex scheme; the
 * URL parameter name is always "url".
 */
public final class ConfirmContainerAdapter extends IContainerAdapter {
  public final int type;

  public ConfirmContainerAdapter(int i) {
    this.type = i;
  }

  @Override
  public final String h5UrlParameterName() {
    if (this.type != 0) {
      return "url";
    }
    return "url";
  }

  @Override
  public final String scheme() {
    if (this.type != 0) {
      return "alvevex://www.shop.example/web";
    }
    return "yoda://www.shop.example/knbview";
  }
}
