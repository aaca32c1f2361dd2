/*
 * Pairs a NetworkClient with an M instance in two final fields that are set once and never
 * reassigned.
 */
package com.meituan.android.yoda.network;

import androidx.fragment.app.M;

public final class FragmentRequestHolder {

    public final M fragmentManager;
    public final NetworkClient requestClient;

    public FragmentRequestHolder(NetworkClient networkClient, M fragmentContext) {
        this.requestClient = networkClient;
        this.fragmentManager = fragmentContext;
    }
}
