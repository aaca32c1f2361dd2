/*
 * Reacts to storage changes of the forward_rules key by rereading its string set from the changed
 * storage and reparsing it into TestEnvManager.forwardRules; other keys are ignored, and a missing
 * set yields empty rules.
 */
package com.sankuai.meituan.switchtestenv;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ChangeListener;

import java.util.Collections;

/**
 * 存储的监听类
 *
 */

public final class ForwardRulesChangeListener implements ChangeListener {

  @Override
  public void onChanged(String name, String key) {
    if ("forward_rules".equals(key)) {
      TestEnvManager.setForwardRules(
          CIPStorageCenter.instance(TestEnvManager.appContext, name)
              .getStringSet(
                  "forward_rules", Collections.<String>emptySet()));
    }
  }
}
