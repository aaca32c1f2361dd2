/*
 * Provides a VerifyFragment that only inflates a fixed customer-service layout and reports type 0.
 * Every verification lifecycle callback is empty, so the fragment shows static content and ignores
 * loading, success, failure, retry, cancel and dismiss events.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.retrofit.Error;
import com.sankuai.gn.android.intermedia.LayoutRes;

public final class CustomerServiceFragment extends VerifyFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Android allows retaining an instance only for fragments that are not nested in another
        // fragment, so retention is requested only when there is no parent.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the framework attaches the returned view to the container.
        return layoutInflater.inflate(LayoutRes.yoda_fragment_customerservices, viewGroup, false);
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final int getType() {
        return 0;
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final String getFragmentTag() {
        // The fully qualified class name is used as the tag, so it is distinct from other classes'
        // tags.
        return CustomerServiceFragment.class.getName();
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final void onShow() {
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final void onLoading(boolean loading) {
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final void onSuccess() {
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final void onFailure(String str, Error error) {
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final void onRetry() {
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final void onCancel() {
    }

    @Override // com.meituan.android.yoda.fragment.VerifyFragment
    public final void onDismiss() {
    }
}
