/*
 * Logs each verification outcome (cancel, error or response) under the router activity's tag with
 * an "onStop" prefix and does nothing else. Request and response codes go through String.valueOf,
 * so a null shows as "null", and the error is logged through its toString.
 */
package com.meituan.android.yoda.activity;

import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.retrofit.Error;

public final class RouterResponseLogger implements YodaResponseListener {
  public RouterResponseLogger() {
  }

  @Override
  public final void onCancel(String str) {
    StringBuilder builder = new StringBuilder("onStop, onCancel, requestCode = ");
    builder.append(String.valueOf(str));
    org.slf4j.helpers.h.v("YodaRouterTransparentActivity", builder.toString());
  }

  @Override
  public final void onError(String str, Error error) {
    StringBuilder builder = new StringBuilder("onStop, onError, requestCode = ");
    builder.append(String.valueOf(str));
    builder.append(", error = ");
    builder.append(error.toString());
    org.slf4j.helpers.h.v("YodaRouterTransparentActivity", builder.toString());
  }

  @Override
  public final void onYodaResponse(String str, String str2) {
    StringBuilder builder = new StringBuilder("onStop, onYodaResponse, requestCode = ");
    builder.append(String.valueOf(str));
    builder.append(", responseCode = ");
    builder.append(String.valueOf(str2));
    org.slf4j.helpers.h.v("YodaRouterTransparentActivity", builder.toString());
  }
}
