/*
 * Wraps another verify listener so each outcome also closes the confirm activity and releases its
 * resources. For cancel, error and success the activity is finished first, then resources are
 * released, then the wrapped listener is called. In the face-verify terminal case the wrapped
 * listener runs before release and finish. Exceptions from release or the wrapped listener are
 * swallowed, and if release throws in the first three cases the wrapped listener is not called.
 */
package com.meituan.android.yoda.activity;

import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.callbacks.VerifyCallback;
import com.meituan.android.yoda.config.verify.VerifyConfig;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.model.YodaModel;
import com.meituan.android.yoda.retrofit.Error;

public final class ConfirmVerifyListener implements IYodaVerifyListener {
  public final YodaConfirmActivity   activity;
  public final IYodaVerifyListener   listener;

  public ConfirmVerifyListener(YodaConfirmActivity yodaConfirmActivity, IYodaVerifyListener iYodaVerifyListener) {
    this.activity = yodaConfirmActivity;
    this.listener = iYodaVerifyListener;
  }

  @Override
  public final void onCancel(String str) {
    YodaConfirmActivity yodaConfirmActivity = this.activity;
    yodaConfirmActivity.finish();
    try {
      yodaConfirmActivity.releaseResources();
      this.listener.onCancel(str);
    } catch (Exception e) {
    }
  }

  @Override
  public final void onError(String str, Error error) {
    YodaConfirmActivity yodaConfirmActivity = this.activity;
    yodaConfirmActivity.finish();
    try {
      yodaConfirmActivity.releaseResources();
      this.listener.onError(str, error);
    } catch (Exception e) {
    }
  }

  @Override
  public final void onFaceVerifyTerminal(String str, Error error, YodaModel[] yodaModelArr, String str2) {
    YodaConfirmActivity yodaConfirmActivity = this.activity;
    try {
      VerifyData verifyData = yodaConfirmActivity.verifyData;
      if (verifyData != null) {
        VerifyCallback verifyCallback = verifyData.callback;
        if (verifyCallback != null) {
          // skipVerify becomes true only when verifyConfig exists with mode 1; a null config or
          // any other mode sets it false. It is set before the wrapped listener runs, so that
          // listener sees the new value.
          if (yodaConfirmActivity.verifyConfig == null || yodaConfirmActivity.verifyConfig.mode != 1) {
            verifyCallback.skipVerify = false;
          } else {
            verifyCallback.skipVerify = true;
          }
        }
      }
      this.listener.onFaceVerifyTerminal(str, error, yodaModelArr, str2);
      yodaConfirmActivity.releaseResources();
    } catch (Exception e) {
    }
    // finish sits outside the try, so the activity closes even when the listener or release
    // throws.
    yodaConfirmActivity.finish();
  }

  @Override
  public final void onSuccess(String str, String str2) {
    YodaConfirmActivity yodaConfirmActivity = this.activity;
    yodaConfirmActivity.finish();
    try {
      yodaConfirmActivity.releaseResources();
      this.listener.onSuccess(str, str2);
    } catch (Exception e) {
    }
  }
}
