/*
 * Supplies container settings for a web page hosted in one of two fragment kinds, chosen by the
 * type code given at construction. Type 0 treats the fragment as a YodaKNBDialogFragment and any
 * other value as a YodaKNBFragment. The background color and business plugin are read from that
 * fragment's fields on each call. The URL parameter name, the hidden title bar and the empty
 * scheme are the same for both types.
 */
package com.meituan.android.yoda.fragment;

import android.content.Context;

import androidx.fragment.app.H;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.services.IContainerAdapter;

public final class YodaContainerAdapter extends IContainerAdapter {
  /**
   * The object passed in must be of the class its type code selects, or the casts below throw
   * ClassCastException on first use.
   */
  public final H fragment;
  public final int type;

  public YodaContainerAdapter(H f, int i) {
    this.type = i;
    this.fragment = f;
  }

  @Override // com.sankuai.titans.protocol.services.IContainerAdapter
  public final String h5UrlParameterName() {
    switch (this.type) {
      case 0:
        return "wenview_url";
      default:
        return "wenview_url";
    }
  }

  @Override // com.sankuai.titans.protocol.services.IContainerAdapter
  public final int getWebViewBackgroundColor(Context context) {
    switch (this.type) {
      case 0:
        return ((YodaKNBDialogFragment)this.fragment).backgroundColor;
      default:
        return ((YodaKNBFragment)this.fragment).backgroundColor;
    }
  }

  @Override // com.sankuai.titans.protocol.services.IContainerAdapter
  public final boolean showTitleBar() {
    switch (this.type) {
      case 0:
        return false;
      default:
        return false;
    }
  }

  @Override // com.sankuai.titans.protocol.services.IContainerAdapter
  public boolean showDebugBar() {
    switch (this.type) {
      case 0:
        return false;
      default:
        // Only non-zero types fall back to the parent default, while the dialog type always hides
        // the debug bar.
        return super.showDebugBar();
    }
  }

  @Override // com.sankuai.titans.protocol.services.IContainerAdapter
  public final String scheme() {
    switch (this.type) {
      case 0:
        return "";
      default:
        return "";
    }
  }

  @Override // com.sankuai.titans.protocol.services.IContainerAdapter
  public final ITitansPlugin getBusinessPlugin() {
    switch (this.type) {
      case 0:
        return ((YodaKNBDialogFragment)this.fragment).businessPlugin;
      default:
        return ((YodaKNBFragment)this.fragment).businessPlugin;
    }
  }
}
