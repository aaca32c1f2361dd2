package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.IYodaVerifyListener;

/**
 * A verification dialog that a later verify call hands its listener to instead of opening a
 * second dialog.
 */
public interface YodaDialogCallback {
    /**
     * The listener joins those the open dialog tells; YodaKNBDialogFragment keeps it only weakly.
     */
    void setVerifyListener(IYodaVerifyListener listener);
}
