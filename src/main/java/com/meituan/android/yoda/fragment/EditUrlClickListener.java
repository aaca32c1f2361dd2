package com.meituan.android.yoda.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.switchtestenv.EnvUrlAdapter;
import com.sankuai.meituan.switchtestenv.EnvUrlInfo;
import com.sankuai.meituan.switchtestenv.TestEnvEditUrlActivity;

/**
 * A click listener built with a kind. Kind 3 is the editable URL of a test-env URL row: it marks
 * the row's item and view as the ones being edited and opens TestEnvEditUrlActivity with the URL
 * (request 0, whose result EnvUrlFragment.onActivityResult applies).
 */
public final class EditUrlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object view;

    public EditUrlClickListener(Object owner, Object item, Object view, int kind) {
        this.owner = owner;
        this.item = item;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Whatever the kind, the owner must be an EnvUrlAdapter, the item an EnvUrlInfo and the
        // view a TextView, or the casts throw ClassCastException.
        EnvUrlAdapter adapter = (EnvUrlAdapter) owner;
        // The row is recorded on the adapter's owner before the activity opens, so the result of
        // request 0 knows which item and view to update.
        adapter.owner.currentUrl = (EnvUrlInfo) item;
        adapter.owner.urlView = (TextView) view;
        Intent intent = new Intent(v.getContext(), TestEnvEditUrlActivity.class);
        intent.putExtra("url", ((EnvUrlInfo) item).effectUrl);
        adapter.owner.startActivityForResult(intent, 0);
    }
}
