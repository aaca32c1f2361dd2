/*
 * Keeps the process-wide state of environment switching and persists the chosen environment as
 * forwarding rules. EnvListCallback fills envTree and sets currentEnv from the stored id, then
 * applyCurrentEnv saves rules from cached URLs or fetches them. selectEnv sets pendingEnv and
 * shows cached URLs or fetches them through urlCallback. saveForwardRules writes
 * "production=>target" strings to storage and parses them into forwardRules. getCurrentEnvId,
 * loadForwardRules, saveForwardRules and saveCurrentEnv dereference appContext, so it must be set
 * first.
 */
package com.sankuai.meituan.switchtestenv;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.foundation.text.selection.y;
import androidx.media3.common.O;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.passport.utils.TypefaceProvider;
import com.xiaomi.push.m1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 测试环境网址切换管理主类
 *
 */
public abstract class TestEnvManager {

  /**
   * Backed by a WeakHashMap, so membership does not keep a listener alive.
   */
  public static final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());
  /**
   * Roots of the two-level environment tree, filled once by EnvListCallback and read by the id and
   * index lookups.
   */
  public static final ArrayList envTree = new ArrayList<>();
  /**
   * The list the URL screen filters; it is replaced by reference with a node's own urls list, not
   * copied.
   */
  public static ArrayList currentUrls = new ArrayList<>();
  public static final EnvListCallback listCallback = new EnvListCallback();
  /**
   * Shared listener for selectEnv fetches; its owner is set to the URL fragment before each fetch
   * and cleared when the result arrives.
   */
  public static final EnvListCallback urlCallback = new EnvListCallback();
  /**
   * Passed as the URL listener when applyCurrentEnv must fetch the current environment's URLs.
   */
  public static final TypefaceProvider helper = new TypefaceProvider(0);
  /**
   * After setForwardRules, holds String[2] pairs of production and target URL; it is replaced as a
   * whole, not edited in place.
   */
  public static ArrayList forwardRules = new ArrayList<>();
  public static volatile Context appContext;
  /**
   * currentEnv is the node the stored id resolves to, and pendingEnv is the node last picked in
   * selectEnv; EnvListCallback compares the two by reference before persisting.
   */
  public static EnvNode currentEnv;
  public static EnvNode pendingEnv;

  public static String getEnvName(Context context) {
    // A caller's context is remembered for later storage access; without one the name is empty.
    if (appContext == null && context != null) {
      appContext = context.getApplicationContext();
    }
    if (appContext == null) {
      return "";
    }
    // The in-memory node name takes precedence; the stored name serves until the tree is loaded.
    if (currentEnv != null && !TextUtils.isEmpty(currentEnv.name)) {
      return currentEnv.name;
    }
    return CIPStorageCenter.getDefaultStorageCenter(appContext).getString(
        "key_dev_one_key_switch_test_env_name", "");
  }

  public static void applyCurrentEnv() {
    if (currentEnv != null) {
      // With no cached URLs, the fetch result is delivered to helper instead of the save path
      // below.
      if (currentEnv.urls.size() <= 0) {
        EnvRemoteHelper.fetchEnvUrls(currentEnv.id, helper);
      } else {
        // The list is non-empty here, so buildForwardMap does not return null in this branch.
        HashMap map = buildForwardMap(currentEnv.urls);
        if (map != null) {
          saveForwardRules(currentEnv.id, map);
          saveCurrentEnv(currentEnv.id, currentEnv.name);
        }
      }
    }
  }

  /**
   * Appends to node.urls without clearing; a null response, node or data list adds nothing.
   */
  public static void fillEnvsFromResponse(Map envUrlResponse, EnvNode node) {
    if (envUrlResponse != null && node != null) {
      List urlList = (List) envUrlResponse.get("data");
      if (urlList != null) {
        EnvUrlInfo info;
        Iterator it = urlList.iterator();
        while (it.hasNext()) {
          Map envRsp = (Map) it.next();
          info = new EnvUrlInfo();
          // Gson yields JSON numbers as Double, so 7.0 becomes module id 7.
          Double moduleId = (Double) envRsp.get("moduleId");
          info.moduleId = (int) moduleId.doubleValue();
          info.moduleName = (String) envRsp.get("moduleName");
          info.envName = (String) envRsp.get("envName");
          info.envHttpUrl = (String) envRsp.get("envHttpUrl");
          info.envHttpsUrl = (String) envRsp.get("envHttpsUrl");
          info.prodName = (String) envRsp.get("prodName");
          info.prodHttpUrl = (String) envRsp.get("prodHttpUrl");
          info.prodHttpsUrl = (String) envRsp.get("prodHttpsUrl");
          info.effectUrl = (String) envRsp.get("effectUrl");
          node.urls.add(info);
        }
      }
    }
  }

  /**
   * Maps both the http and https production URL of each entry to its effect URL: an entry with P1,
   * P2 and effect E gives P1 to E and P2 to E, and a later entry with the same production URL
   * overwrites. Null or empty input returns null.
   */
  public static HashMap buildForwardMap(ArrayList envUrlInfoList) {
    if (envUrlInfoList != null && envUrlInfoList.size() != 0) {
      HashMap forwardMap = new HashMap();
      for (Iterator it = envUrlInfoList.iterator(); it.hasNext(); ) {
        EnvUrlInfo urlInfo = (EnvUrlInfo) it.next();
        forwardMap.put(urlInfo.prodHttpUrl, urlInfo.effectUrl);
        forwardMap.put(urlInfo.prodHttpsUrl, urlInfo.effectUrl);
      }
      return forwardMap;
    }
    return null;
  }

  /**
   * Prefers the storage-center value and falls back to the store named "<package>_preferences"; -1
   * means nothing is saved, which findEnvById maps to null.
   */
  public static int getCurrentEnvId() {
    String sharedPreferencesName = appContext.getPackageName() + "_preferences";
    CIPStorageCenter storageCenter =
        CIPStorageCenter.getDefaultStorageCenter(appContext); // 初始化sp
    boolean isContainsValue =
        storageCenter.isExist(
            "key_dev_one_key_switch_test_env_id", StorageType.DEFAULT);
    if (isContainsValue) {
      return storageCenter.getInteger(
          "key_dev_one_key_switch_test_env_id",
          -1,
          StorageType.DEFAULT); // 获取上一次选定环境的Id
    } else {
      return m1.k(sharedPreferencesName).getInt(
          "key_dev_one_key_switch_test_env_id", -1);
    }
  }

  /**
   * Searches roots, then each root's children, and returns the first match; a matched child
   * expands its parent so findEnvByIndex will list it. Negative ids return null.
   */
  public static EnvNode findEnvById(int id) {
    if (id >= 0) {
      Iterator rootIterator = envTree.iterator();
      while (rootIterator.hasNext()) {
        EnvNode root = (EnvNode) rootIterator.next();
        if (root.id == id) {
          return root;
        }
        Iterator childIterator = root.children.iterator();
        while (childIterator.hasNext()) {
          EnvNode child = (EnvNode) childIterator.next();
          if (child.id == id) {
            root.expanded = true;
            return child;
          }
        }
      }
      return null;
    } else {
      return null;
    }
  }

  /**
   * Maps a flat row position to a node, counting every root and only the children of expanded
   * roots. With root A expanded over a1 and a2, followed by root B: 0 is A, 1 a1, 2 a2, 3 B, and 4
   * null.
   */
  public static EnvNode findEnvByIndex(int index) {
    if (index >= 0) {
      int id = 0;
      Iterator rootIterator = envTree.iterator();
      while (rootIterator.hasNext()) {
        EnvNode root = (EnvNode) rootIterator.next();
        if (index == id++) {
          return root;
        }
        if (root.children.size() != 0 && root.expanded) {
          Iterator childIterator = root.children.iterator();
          while (childIterator.hasNext()) {
            EnvNode child = (EnvNode) childIterator.next();
            if (index == id++) {
              return child;
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * 设置forwardRules变量列表
   *
   * @param urlSet   HashSet类型的数据
   */
  public static synchronized void setForwardRules(Set urlSet) {
    ArrayList<String[]> forwardRuleList = new ArrayList<>();
    String[] strings;
    Iterator urlIterator = urlSet.iterator();
    while (urlIterator.hasNext()) {
      String urlPair = (String) urlIterator.next();
      // Entries that do not split into exactly two parts are dropped: "a=>b=>c" gives three parts,
      // and "a=>" gives one because split discards trailing empty strings.
      strings = urlPair.split("=>");
      if (strings.length == 2) {
        forwardRuleList.add(strings);
      }
    }
    // A new list is assigned, so code still holding the old list sees it unchanged.
    forwardRules = forwardRuleList;
  }

  /**
   * 装载RuleList数据
   */
  public synchronized static void loadForwardRules() {
    // Rules already loaded are kept; storage is read only when the list is empty.
    if (forwardRules.size() != 0) {
      return;
    }
    String sharedPreferencesName = appContext.getPackageName() + "_preferences";
    CIPStorageCenter storageCenter =
        CIPStorageCenter.getDefaultStorageCenter(appContext); // 初始化sp
    boolean isContainsValue =
        storageCenter.isExist("forward_rules", StorageType.DEFAULT);
    Set rules;
    // The storage center is used if it has the key, otherwise the "<package>_preferences" store;
    // both default to an empty set.
    if (isContainsValue) {
      rules =
          storageCenter.getStringSet(
              "forward_rules",
              Collections.EMPTY_SET,
              StorageType.DEFAULT);
    } else {
      rules =
          m1.k(sharedPreferencesName).getStringSet(
              "forward_rules", Collections.emptySet());
    }
    setForwardRules(rules);
  }

  /**
   * 根据参数构建URL列表数据
   */
  public static void addForwardRule(HashSet prodUrls, ArrayList forwardRules, String prodUrl,
                                    String fallbackForwardUrl, HashMap forwardMap) {
    // A key mapped to null also takes the fallback. Only production URLs found in the map are
    // recorded in prodUrls, which saveForwardRules uses to skip them when it appends the remaining
    // map keys.
    String portModule = (String) forwardMap.get(prodUrl);
    if (portModule != null) {
      forwardRules.add(prodUrl + "=>" + portModule);
      prodUrls.add(prodUrl);
    } else {
      forwardRules.add(prodUrl + "=>" + fallbackForwardUrl);
    }
  }

  /**
   * 存储标准化URL列表数据
   *
   * @param envId      环境ID
   * @param forwardMap 线上地址到生效地址的映射
   */
  public static void saveForwardRules(int envId, HashMap forwardMap) {
    // Each fixed production URL below yields one rule, using the map's target when present and the
    // given fallback otherwise, so the saved set has at least these 14 entries.
    HashSet prodUrls = new HashSet();
    ArrayList forwardRules = new ArrayList();
    addForwardRule(prodUrls, forwardRules, "https://passport.app.example",
        "https://passport.wpt.test.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "https://verify.app.example",
        "https://verify.inf.dev.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "http://apimobile.app.example",
        "http://api.mobile.wpt.test.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "http://aop.app.example",
        "http://aop.wpt.test.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "http://open.app.example",
        "https://open.wpt.test.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "https://open.app.example",
        "https://open.wpt.test.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "https://mpay.app.example",
        "http://mpay.paymt.paydev.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "https://pay.app.example",
        "https://stable.pay.dev.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "http://rpc.app.example",
        "http://rpc.meishi.test.app.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "https://rpc.app.example",
        "https://rpc.meishi.test.app.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "http://apimeishi.app.example",
        "http://api.meishi.test.app.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "http://www.app.example",
        "http://www.test.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "http://ordercenter.app.example",
        "http://ordercenter.wpt.test.example", forwardMap);
    addForwardRule(prodUrls, forwardRules, "http://api.movie.example",
        "http://api.be.avatar.movie.test.example/api", forwardMap);
    // Map keys not handled above are appended as extra rules.
    for (Object url : forwardMap.keySet()) {
      String prodUrl = (String) url;
      if (!prodUrls.contains(prodUrl)) {
        forwardRules.add(y.s(prodUrl, "=>").append((String) forwardMap.get(prodUrl))
            .toString());
      }
    }
    // The set drops duplicate rule strings before storage.
    HashSet forwardRuleSet = new HashSet(forwardRules);
    String sharedPreferencesName = appContext.getPackageName() + "_preferences";
    CIPStorageCenter storageCenter =
        CIPStorageCenter.getDefaultStorageCenter(appContext); // 初始化sp
    storageCenter
        .setStringSet("forward_rules", forwardRuleSet,
            StorageType.DEFAULT);
    // Parsed immediately, so forwardRules is current without waiting for the storage change
    // listener.
    setForwardRules(forwardRuleSet);
    if (listeners != null && getCurrentEnvId() != envId) {
      Iterator it = listeners.iterator();
      if (it.hasNext()) {
        throw O.g(it);
      }
    }
  }

  /**
   * 保存当前环境
   *
   * @param envId   int型的环境ID
   * @param envName 环境的名称
   */
  public static void saveCurrentEnv(int envId, String envName) {
    String sharedPreferencesName = appContext.getPackageName() + "_preferences";
    CIPStorageCenter storageCenter =
        CIPStorageCenter.getDefaultStorageCenter(appContext); // 初始化sp
    // The id is always overwritten; an empty name removes the stored name, so getEnvName falls
    // back to an empty string.
    storageCenter.setInteger("key_dev_one_key_switch_test_env_id", envId,
        StorageType.DEFAULT);
    if (TextUtils.isEmpty(envName)) {
      storageCenter.remove("key_dev_one_key_switch_test_env_name");
    } else {
      storageCenter.setString("key_dev_one_key_switch_test_env_name", envName);
    }
  }

  /**
   * 切换选定的环境
   *
   * @param envId       int型的环境ID
   * @param urlFragment Fragment实体
   * @param isLoadMore  boolean类型的加载标签
   */
  public static void selectEnv(
      int envId, EnvUrlFragment urlFragment, boolean isLoadMore) {
    // An unknown id leaves pendingEnv null, and nothing else happens.
    pendingEnv = findEnvById(envId);
    if (pendingEnv == null) {
      return;
    }
    // A reload must clear the list because fillEnvsFromResponse appends to it.
    if (isLoadMore) {
      pendingEnv.urls.clear();
    }
    // Cached URLs are shown at once without a request; this path persists neither the rules nor
    // the selection.
    if (pendingEnv.urls.size() > 0) {
      currentUrls = pendingEnv.urls;
      urlFragment.applySearchFilter();
      return;
    }
    // The fragment is attached before the request so onEnvUrlsLoaded can refresh it.
    urlCallback.owner = urlFragment;
    EnvRemoteHelper.fetchEnvUrls(pendingEnv.id, urlCallback);
  }

}
