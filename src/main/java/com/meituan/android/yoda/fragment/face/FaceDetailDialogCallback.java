/*
 * Receives the two button callbacks of a detail dialog opened during face verification, keeping
 * the presenter, verification data and error that led to it. On the negative button, the error
 * message is shown on the fragment's activity when more than one info entry exists. Otherwise the
 * error goes to the verify fragment's listener along with the current verify type. The positive
 * button only clears the fragment's dialogShowing flag. Both type codes behave the same.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.fragment.YodaVerifyPresenter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.OpenDetailPageUtil$DetailDialogCallback;
import com.meituan.android.yoda.util.ResourceUtils;

public final class FaceDetailDialogCallback implements OpenDetailPageUtil$DetailDialogCallback {
  public final VerifyData data;
  public final Error error;
  public final YodaVerifyPresenter host;
  public final int type;

  public FaceDetailDialogCallback(YodaVerifyPresenter yodaVerifyPresenter, VerifyData verifyData, Error error, int i) {
    this.type = i;
    this.host = yodaVerifyPresenter;
    this.data = verifyData;
    this.error = error;
  }

  @Override // com.meituan.android.yoda.util.OpenDetailPageUtil$DetailDialogCallback
  public final void negativecallback() {
    // With null data, nothing happens at all: no message is shown and no listener is called.
    if (this.data != null) {
        switch (this.type) {
            case 0:
                // With no info list, or with zero or one entry, control falls to the listener
                // branch instead of showing the message.
                if (this.data.infoList != null && this.data.infoList.infos.size() > 1) {
                    ResourceUtils.showMessage(((YodaFaceVerifyFragment)host.fragment).getActivity(), this.error.message);
                } else if (((YodaFaceVerifyFragment)host.fragment).verifyFragment != null && ((YodaFaceVerifyFragment)host.fragment).verifyFragment.listener != null) {
                    ((YodaFaceVerifyFragment)host.fragment).verifyFragment.listener.onError(((YodaFaceVerifyFragment)host.fragment).verifyType, error);
                }
                break;
            default:
                if (this.data.infoList != null && this.data.infoList.infos.size() > 1) {
                    ResourceUtils.showMessage(((YodaFaceVerifyFragment)host.fragment).getActivity(), this.error.message);
                } else if (((YodaFaceVerifyFragment)host.fragment).verifyFragment != null && ((YodaFaceVerifyFragment)host.fragment).verifyFragment.listener != null) {
                    ((YodaFaceVerifyFragment)host.fragment).verifyFragment.listener.onError(((YodaFaceVerifyFragment)host.fragment).verifyType, error);
                }
                break;
        }
    }
  }

  @Override // com.meituan.android.yoda.util.OpenDetailPageUtil$DetailDialogCallback
  public final void positivecallback() {
    switch (this.type) {
      case 0:
        ((YodaFaceVerifyFragment)host.fragment).dialogShowing = false;
        return;
      default:
        ((YodaFaceVerifyFragment)host.fragment).dialogShowing = false;
        return;
    }
  }
}
