package com.meituan.android.yoda.fragment;

import android.view.View;

import java.util.ArrayList;

/**
 * A tap on one card of the list of verification choices: the page goes on with that card's group
 * of verification methods.
 */
public final class ConfirmItemClickListener implements View.OnClickListener {
    public final ConfirmListAdapter adapter;
    public final View card;
    public final ArrayList<Integer> group;
    public final int kind;

    public ConfirmItemClickListener(ConfirmListAdapter adapter, View card, ArrayList<Integer> group, int kind) {
        this.adapter = adapter;
        this.card = card;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The methods must be set before startVerify, which reads them to open the group's first
        // method. An empty group opens nothing.
        FaceVerifyHost host = adapter.host;
        host.verifyParams.methods = group;
        host.startVerify();
    }
}
