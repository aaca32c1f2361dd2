/*
 * Acts as call provider, URL listener and Retrofit callback, and the untyped owner field means
 * something different in each role. As a provider, owner is the Retrofit service. As the list
 * callback, owner is another EnvListCallback whose own owner is the list fragment. As a URL
 * listener, owner is the URL fragment set by selectEnv. Responses build TestEnvManager's
 * environment tree, resolve the saved environment and refresh the screen, and the fragment
 * reference is dropped once a result is handled.
 */
package com.sankuai.meituan.switchtestenv;

import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 数据列表刷新类
 *
 */

public final class EnvListCallback implements CallProvider, EnvUrlListener, Callback {

  public Object owner;

  public EnvListCallback(Object owner) {
    this.owner = owner;
  }

  public EnvListCallback() {}

  @Override
  public Call createCall() {
    DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService service =
        (DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService) owner;
    return service.getDevOnekeySwitchTestEnvList();
  }

  @Override
  public void onEnvUrlsFailed(int envId) {
    // Drops the fragment reference so a failed load leaves nothing to refresh later.
    owner = null;
  }

  @Override
  public void onEnvUrlsLoaded(int envId, Map response) {
    // fillEnvsFromResponse appends to the node's existing URLs, so a reload relies on selectEnv
    // having cleared them first.
    EnvNode envNode = TestEnvManager.findEnvById(envId);
    TestEnvManager.fillEnvsFromResponse(response, envNode);
    TestEnvManager.currentUrls = envNode.urls;
    EnvUrlFragment f = (EnvUrlFragment) owner;
    if (f != null) {
      f.applySearchFilter();
    }
    // Cleared only after the filter refresh above, which still needs the fragment.
    owner = null;
    // Rules and the selection are persisted only when the node the user picked (pendingEnv) is the
    // same object as currentEnv; otherwise the URLs are only displayed.
    if (TestEnvManager.currentEnv == TestEnvManager.pendingEnv) {
      HashMap map = TestEnvManager.buildForwardMap(envNode.urls);
      // buildForwardMap returns null for an empty list, so an environment with no URLs saves
      // nothing.
      if (map != null) {
        TestEnvManager.saveForwardRules(envNode.id, map);
        TestEnvManager.saveCurrentEnv(envNode.id, envNode.name);
      }
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {}

  @Override
  public void onResponse(Call call, Response response) {
    if (response != null && response.isSuccessful() && response.body() != null) {
      EnvRemoteHelper.lastResponse = (Map) response.body();
      // owner是外层回调，外层回调的owner才是列表Fragment
      EnvListCallback listCallback = (EnvListCallback) this.owner;
      if (listCallback != null) {
        // The tree is built only while empty, so later list responses refresh the selection and
        // screen without duplicating nodes.
        if (TestEnvManager.envTree.size() <= 0) {
          Map responseMap = EnvRemoteHelper.lastResponse;
          if (responseMap != null) {
            Map responseData = (Map) responseMap.get("data");
            if (responseData != null) {
              // coreEnv entries become childless roots; each commonEnv group becomes a root whose
              // children come from its commonEnvList.
              List coreEnv = (List) responseData.get("coreEnv");
              List commonEnv = (List) responseData.get("commonEnv");
              if (coreEnv != null) {
                Iterator coreEnvIterator = coreEnv.iterator();
                while (coreEnvIterator.hasNext()) {
                  Map coreEnvInfo = (Map) coreEnvIterator.next();
                  String name = (String) coreEnvInfo.get("envName");
                  // Entries with an empty name are skipped, as are group entries below.
                  if (!TextUtils.isEmpty(name)) {
                    // Gson parses JSON numbers into an untyped Map as Double, hence the cast and
                    // then truncation, e.g. 12.0 becomes 12.
                    int id = (int) ((Double) coreEnvInfo.get("id")).doubleValue();
                    TestEnvManager.envTree.add(new EnvNode(name, id));
                  }
                }
              }
              if (commonEnv != null) {
                Iterator commonEnvIterator = commonEnv.iterator();
                while (commonEnvIterator.hasNext()) {
                  Map commonEnvInfo = (Map) commonEnvIterator.next();
                  String groupName = (String) commonEnvInfo.get("groupName");
                  if (!TextUtils.isEmpty(groupName)) {
                    int groupId = (int) ((Double) commonEnvInfo.get("groupId")).doubleValue();
                    EnvNode commonEnvNode = new EnvNode(groupName, groupId);
                    TestEnvManager.envTree.add(commonEnvNode);
                    List commonEnvList = (List) commonEnvInfo.get("commonEnvList");
                    if (commonEnvList != null) {
                      Iterator it = commonEnvList.iterator();
                      while (it.hasNext()) {
                        Map commonItemEnvInfo = (Map) it.next();
                        String subName = (String) commonItemEnvInfo.get("envName");
                        if (!TextUtils.isEmpty(subName)) {
                          int subId = (int) ((Double) commonItemEnvInfo.get("id")).doubleValue();
                          commonEnvNode.children.add(new EnvNode(subName, subId));
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // A stored id of -1, or one absent from the tree, yields null, and applyCurrentEnv then
        // does nothing.
        TestEnvManager.currentEnv = TestEnvManager.findEnvById(TestEnvManager.getCurrentEnvId());
        TestEnvManager.applyCurrentEnv();
        EnvListFragment listFragment = (EnvListFragment) listCallback.owner;
        if (listFragment != null) {
          listFragment.adapter.notifyDataSetChanged();
        }
        // Releases the list fragment held by the outer callback after its refresh.
        listCallback.owner = null;
      }
    }
  }
}
