package com.meituan.android.yoda.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The verification page that hosts the face verification step: the request it verifies and the
 * list of the verification choices the server offers.
 */
public class FaceVerifyHost extends YodaFragment {
    public final VerifyParams verifyParams = new VerifyParams();
    public RecyclerView recyclerView;

    /** The request being verified, by its request code, and the verification methods chosen for it. */
    public static final class VerifyParams {
        public String requestCode;
        public java.util.ArrayList<Integer> methods;
    }
}
