/*
 * Shows and edits the URLs of one environment, chosen by the "envId" extra on the hosting
 * activity's intent. Once the activity is created, it wires the list to an EnvUrlAdapter and the
 * search box to a SearchTextWatcher, then asks TestEnvManager.selectEnv to load that environment.
 * The adapter reads filteredUrls, which points either at TestEnvManager.currentUrls or at a
 * filtered list from EnvRemoteHelper.filterEnvs. An edited URL returned from another activity
 * replaces currentUrl's effective URL in place. On pause with needsRefresh set, the shared URL
 * list is dropped and the current environment's forward rules may be saved.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.MenuRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

import java.util.HashMap;
import java.util.List;

/**
 * 测试环境 URL展示 Fragment
 */
public class EnvUrlFragment extends Fragment {

    public int envId;
    public EnvUrlAdapter adapter;
    public ListView listView;
    public boolean needsRefresh;
    public EditText searchBox;
    /**
     * Holds the same list as TestEnvManager.currentUrls when unfiltered, or a filtered result
     * otherwise, and may be null.
     */
    public List filteredUrls;
    /**
     * The text field and entry used in onActivityResult to apply and display an edited URL.
     */
    public TextView urlView;
    public EnvUrlInfo currentUrl;

    public EnvUrlFragment() {
        super();
        // needsRefresh starts true, so the first onPause already runs the drop-and-save step.
        this.needsRefresh = true;
        this.filteredUrls = TestEnvManager.currentUrls;
    }

    // 按搜索框内容过滤 url
    public final void applySearchFilter() {
        String searchQuery = this.searchBox.getText().toString();
        // An empty query restores the full shared list instead of filtering it.
        if (TextUtils.isEmpty(searchQuery)) {
            this.filteredUrls = TestEnvManager.currentUrls;
        } else {
            this.filteredUrls = EnvRemoteHelper.filterEnvs(searchQuery, TestEnvManager.currentUrls);
        }
        this.adapter.notifyDataSetChanged();
    }

    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.listView = (ListView) getView().findViewById(ResourceIds.list);
        this.searchBox = (EditText) getView().findViewById(ResourceIds.editurl);
        this.adapter = new EnvUrlAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.searchBox.addTextChangedListener(new SearchTextWatcher(this));
        // getInt returns 0 when the "envId" key is absent from the extras.
        this.envId = getActivity().getIntent().getExtras().getInt("envId");
        // Passes false here, whereas the refresh menu item passes true for the same environment.
        TestEnvManager.selectEnv(this.envId, this, false);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any returned result re-arms needsRefresh, whether or not it matches the codes below.
        this.needsRefresh = true;
        // Only request code 0 with result code 0 is handled, and the new URL is read from the
        // "newurl" extra.
        if ((requestCode == 0) && (resultCode == 0)) {
            String editedUrl = intent.getStringExtra("newurl");
            if (editedUrl != null) {
                if (this.currentUrl != null) {
                    this.currentUrl.effectUrl = editedUrl;
                }
                if (this.urlView != null) {
                    urlView.setText(this.currentUrl.effectUrl);
                }
            }
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setHasOptionsMenu(true);
    }

    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater) {
        super.onCreateOptionsMenu(menu, menuinflater);
        menuinflater.inflate(MenuRes.devmode_testenv_refresh,menu);
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return layoutinflater.inflate(LayoutRes.devmode_testenvurl, viewgroup, false);
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.refresh) {
            // Reloads the environment with true, unlike the initial load in onActivityCreated.
            TestEnvManager.selectEnv(this.envId, this, true);
            this.adapter.notifyDataSetChanged();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void onPause() {
        super.onPause();
        if (needsRefresh) {
            // Drops the shared URL list. filteredUrls keeps its own reference until it is next
            // reassigned.
            TestEnvManager.currentUrls = null;
            // Rules are saved only when TestEnvManager.pendingEnv is the same object as a non-null
            // current environment.
            if ((TestEnvManager.pendingEnv == TestEnvManager.currentEnv) && (TestEnvManager.currentEnv != null)) {
                HashMap urlMap = TestEnvManager.buildForwardMap(TestEnvManager.currentEnv.urls);
                // When buildForwardMap returns null, neither the rules nor the current environment
                // are saved.
                if (urlMap != null) {
                    TestEnvManager.saveForwardRules(TestEnvManager.currentEnv.id, urlMap);
                    TestEnvManager.saveCurrentEnv(TestEnvManager.currentEnv.id, TestEnvManager.currentEnv.name);
                }
            }
        }
    }
}
