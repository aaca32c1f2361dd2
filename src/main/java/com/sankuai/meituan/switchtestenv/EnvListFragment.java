/*
 * Shows the environment tree as a list where the user can expand groups, open a leaf's URL list,
 * or reload the tree. On create, it drops the cached tree when the saved current environment id no
 * longer resolves to a node. It then starts a remote fetch whenever the tree is empty, after
 * pointing the shared TestEnvManager.urlCallback at this fragment. Tapping a group toggles its
 * expanded flag and redraws the list; tapping a leaf opens TestEnvUrlListActivity for that node.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.sankuai.gn.android.intermedia.MenuRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * 测试环境列表页面
 */
public class EnvListFragment extends ListFragment {

    public EnvListAdapter adapter;

    public EnvListFragment() {}

    /**
     * The int argument is ignored, so this constructor behaves like the no-argument one.
     */
    public EnvListFragment(int unused) {}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        int currentEnvId = TestEnvManager.getCurrentEnvId();
        EnvNode currentNode = TestEnvManager.findEnvById(currentEnvId);
        // A saved id that matches no node means the cached tree is stale. The tree and the current
        // environment are cleared, which makes the size check below start a fetch.
        if (currentNode == null) {
            TestEnvManager.envTree.clear();
            TestEnvManager.currentEnv = null;
        }

        if (TestEnvManager.envTree.size() == 0) {
            // The owner must be set before the fetch starts so the shared callback is tied to this
            // fragment instance.
            TestEnvManager.urlCallback.owner = this;
            EnvRemoteHelper.fetchEnvList(TestEnvManager.urlCallback);
        }
        this.adapter = new EnvListAdapter();
        setListAdapter(this.adapter);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(MenuRes.devmode_testenv_refresh, menu);
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int i, long l) {
        EnvNode node = TestEnvManager.findEnvByIndex(i);
        if (node == null) {
            return;
        }
        // Group rows only toggle expansion. EnvListAdapter.getCount depends on the expanded flag,
        // so the list must be notified to recount its rows.
        if (node.children.size() > 0) {
            node.expanded = !node.expanded;
            this.adapter.notifyDataSetChanged();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), TestEnvUrlListActivity.class);
        // The node id is passed under "envId", the key EnvUrlFragment reads from its activity's
        // intent.
        intent.putExtra("envId", node.id);
        startActivity(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.refresh) {
            TestEnvManager.envTree.clear();
            TestEnvManager.currentEnv = null;
            TestEnvManager.urlCallback.owner = this;
            EnvRemoteHelper.fetchEnvList(TestEnvManager.urlCallback);
            // Redraws against the cleared tree right after the fetch call.
            this.adapter.notifyDataSetChanged();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
