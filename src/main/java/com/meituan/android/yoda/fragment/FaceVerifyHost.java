package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.yoda.activity.YodaConfirmActivity;
import com.meituan.android.yoda.data.VerifyData;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * The verification page's list of the ways the server offers (the step of type
 * Integer.MAX_VALUE): one card per way (ActionTask kind 20 lists the request code's page data);
 * the way picked (verifyParams.methods) opens its first method's step on the page.
 */
public class FaceVerifyHost extends YodaFragment {
    /**
     * Final, so every card writes into the same params object for the page's life.
     */
    public final VerifyParams verifyParams = new VerifyParams();
    public RecyclerView recyclerView;

    /** The request being verified, by its request code, and the verification methods chosen for it. */
    public static final class VerifyParams {
        public String requestCode;
        public java.util.ArrayList<Integer> methods;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(LayoutRes.yoda_fragment_confirmlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        recyclerView = view.findViewById(ResourceIds.yoda_list_recyclerView);
        // Copied before the page data is read, so the params carry the request code even when
        // there is no page data.
        verifyParams.requestCode = requestCode;
        VerifyData data = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.J(requestCode);
        // Without page data or a result, no ActionTask runs and the list shows no cards.
        if (data != null && data.result != null) {
            // The result's data is handed over as its Gson JSON text.
            new ActionTask(20, new Gson().toJson(data.result.data), this).run();
        }
    }

    @Override
    public void startVerify() {
        // super.startVerify clears finished and calls onShow first. Navigation happens only with
        // at least one method and a YodaConfirmActivity host, and only the first method opens.
        super.startVerify();
        if (verifyParams.methods != null && !verifyParams.methods.isEmpty() && getActivity() instanceof YodaConfirmActivity) {
            ((YodaConfirmActivity) getActivity()).navigator.launchPage(verifyParams.methods.get(0), requestCode);
        }
    }
}
