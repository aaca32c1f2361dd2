/*
 * Flattens the environment tree in TestEnvManager.envTree into ListView rows. Each top-level node
 * is one row, and an expanded node with children adds one row per child. Rows are mapped back to
 * nodes through TestEnvManager.findEnvByIndex, so getCount and that lookup must follow the same
 * flattening order. Leaf rows carry a switch that is on only for TestEnvManager.currentEnv.
 */
package com.sankuai.meituan.switchtestenv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

import java.util.ArrayList;

public final class EnvListAdapter extends BaseAdapter {
    @Override
    public final int getCount() {
        // Example: three top-level nodes, with only the second expanded and holding four children,
        // give 3 + 4 = 7 rows. Children of collapsed nodes add nothing.
        int count = 0;
        for (EnvNode node : (ArrayList<EnvNode>) TestEnvManager.envTree) {
            count++;
            if (node.children.size() != 0 && node.expanded) {
                count += node.children.size();
            }
        }
        return count;
    }

    @Override
    public final Object getItem(int i) {
        EnvNode env = TestEnvManager.findEnvByIndex(i);
        // An index that maps to no node yields an empty string rather than null.
        return env == null ? "" : env.name;
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row view is reused when the ListView supplies one; otherwise a new row is
            // inflated.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.listitem_devmode_testenv, viewGroup, false);
        }
        EnvNode node = TestEnvManager.findEnvByIndex(i);
        if (node != null) {
            ((TextView) view.findViewById(ResourceIds.name)).setText(node.name);
        } else {
            ((TextView) view.findViewById(ResourceIds.name)).setText("");
        }
        Switch envSwitch = (Switch) view.findViewById(ResourceIds.envswitch);
        // Rows with children act as group headers and hide the switch. INVISIBLE keeps the
        // switch's layout space, so leaf and group rows stay aligned.
        if (node == null || node.children.size() > 0) {
            envSwitch.setVisibility(View.INVISIBLE);
        } else {
            envSwitch.setVisibility(View.VISIBLE);
            // The old listener must be detached before setChecked, because a recycled view still
            // holds the listener of its previous row. Without this, setChecked would fire that
            // listener and switch environments.
            envSwitch.setOnCheckedChangeListener(null);
            if (node != TestEnvManager.currentEnv) {
                envSwitch.setChecked(false);
            } else {
                envSwitch.setChecked(true);
            }
            // A fresh listener is bound to this row's node and attached only after the checked
            // state is set.
            envSwitch.setOnCheckedChangeListener(new EnvSwitchListener(this, node));
        }
        return view;
    }
}
