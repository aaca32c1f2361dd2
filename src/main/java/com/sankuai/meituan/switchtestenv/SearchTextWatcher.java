/*
 * Refilters the owning EnvUrlFragment's URL list on every text change and redraws its adapter. The
 * before and after callbacks do nothing.
 */
package com.sankuai.meituan.switchtestenv;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final EnvUrlFragment fragment;

    public SearchTextWatcher(EnvUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Unlike applySearchFilter, an empty query is still passed to filterEnvs instead of
        // restoring TestEnvManager.currentUrls directly.
        this.fragment.filteredUrls = EnvRemoteHelper.filterEnvs(text, TestEnvManager.currentUrls);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
