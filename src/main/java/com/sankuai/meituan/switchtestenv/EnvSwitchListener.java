/*
 * Handles a leaf row's switch. Turning it on makes the bound node the current environment and
 * applies it. Turning it off clears the current environment, deletes the stored "forward_rules"
 * entry from both the package's default preferences and the default storage center, empties the
 * in-memory forward rules, and saves id -1. In both cases the adapter is redrawn so every switch
 * matches the new current environment.
 */
package com.sankuai.meituan.switchtestenv;

import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.media3.common.O;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.xiaomi.push.m1;

import java.util.Iterator;
import java.util.Set;

/**
 * 监听测试环境切换
 */
public final class EnvSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final EnvListAdapter adapter;
    public final EnvNode env;

    public EnvSwitchListener(EnvListAdapter adapter, EnvNode env) {
        this.adapter = adapter;
        this.env = env;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            TestEnvManager.currentEnv = env;
            TestEnvManager.applyCurrentEnv();
        } else {
            TestEnvManager.currentEnv = null;
            // Builds the name of the package's default preferences file, which is where the
            // "forward_rules" entry is removed.
            String preferencesName = TestEnvManager.appContext.getPackageName() + "_preferences";
            CIPStorageCenter storageCenter = CIPStorageCenter.getDefaultStorageCenter(TestEnvManager.appContext);
            com.meituan.android.cipstorage.StorageType storageMode = com.meituan.android.cipstorage.StorageType.DEFAULT;
            if (!TextUtils.isEmpty(preferencesName)) {
                m1.k(preferencesName).edit().remove("forward_rules").apply();
            }
            storageCenter.remove("forward_rules", storageMode);
            // The forward rules are cleared while holding the TestEnvManager class lock, so this
            // clear cannot interleave with other blocks that synchronize on that class.
            synchronized (TestEnvManager.class) {
                TestEnvManager.forwardRules.clear();
            }
            Set listeners = TestEnvManager.listeners;
            if (listeners != null) {
                Iterator iterator = listeners.iterator();
                // 存在注册项时抛出异常
                if (iterator.hasNext()) {
                    throw O.g(iterator);
                }
            }
            // An id of -1 with a null name records that no environment is selected.
            TestEnvManager.saveCurrentEnv(-1, null);
        }
        // Other rows' switches were drawn for the previous current environment, so the whole list
        // is redrawn and not just this row.
        this.adapter.notifyDataSetChanged();
    }
}
