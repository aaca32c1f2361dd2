package com.meituan.android.yoda.action;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.M;

import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.config.verify.VerifyConfig;
import com.meituan.android.yoda.fragment.VerifyFragment;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.util.CachedFragment;
import com.meituan.android.yoda.util.FragmentStack;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.xiaomi.push.m1;

/**
 * The confirm of a type whose step is a fragment of the verification page (VerifyTypes'
 * fragmentSteps): the step's fragment verifies the request code for the listener, shown in the
 * page under its tag and kept on the page's stack of steps.
 */
public final class FragmentConfirm implements VerifyAction {
    public final YodaCallback step;
    public final Bundle arguments;

    public FragmentConfirm(YodaCallback step, Bundle arguments) {
        this.step = step;
        this.arguments = arguments;
    }

    @Override
    public int getType() {
        return step.getType();
    }

    @Override
    public void verify(String requestCode, M fragmentContext, int businessScene, IYodaVerifyListener listener,
            m1 loadingStrategy, VerifyConfig verifyConfig) {
        // The cast fails unless the context passed in is a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) fragmentContext;
        Fragment fragment = (Fragment) step.createFragment();
        // The arguments are copied so the shared bundle is not changed by each request code put
        // in.
        Bundle bundle = arguments == null ? new Bundle() : new Bundle(arguments);
        bundle.putString("requestCode", requestCode);
        fragment.setArguments(bundle);
        // Only a VerifyFragment gets the code and listener as fields; other steps find the code
        // only in their arguments.
        if (fragment instanceof VerifyFragment) {
            ((VerifyFragment) fragment).requestCode = requestCode;
            ((VerifyFragment) fragment).listener = listener;
        }
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(activity.getSupportFragmentManager());
        transaction.d(ResourceIds.yoda_activity_rootView, fragment, step.getTag(), 1);
        transaction.i(true, true);
        FragmentStack.cachedFragments.add(new CachedFragment(step.getType(), step.getTag()));
    }

    @Override
    public void verifyByUrl(String verifyUrl, String requestCode, M fragmentContext, IYodaVerifyListener listener,
            m1 loadingStrategy) {
        // This passes scene 0 and no config, and shows the same step as verify.
        verify(requestCode, fragmentContext, 0, listener, loadingStrategy, null);
    }
}
