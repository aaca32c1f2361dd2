/*
 * Talks to the environment server and supports searching the URL list, including by pinyin
 * initials. fetchEnvList and fetchEnvUrls each build a Retrofit client and run an EnvRequestTask
 * that pairs one object creating the call with another receiving the result. toPinyin relies on
 * the tables filled by PinyinLoader, and filterEnvs combines it with case-insensitive substring
 * checks.
 */
package com.sankuai.meituan.switchtestenv;

import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 测试环境网址切换远程帮助类
 *
 */
public abstract class EnvRemoteHelper {

  /**
   * pinyinIndexes and pinyinValues are parallel: entry i of each is a negative code bound and its
   * syllable; both stay null until PinyinLoader fills them.
   */
  public static volatile ArrayList pinyinIndexes;
  public static volatile ArrayList pinyinValues;
  /**
   * Starts true and is only set false by PinyinLoader on failure, which makes toPinyin return null
   * and keeps TestEnvListActivity from restarting the loader.
   */
  public static volatile boolean pinyinReady = true;
  /**
   * Last successful environment-list body, read by the tree builder in EnvListCallback.
   */
  public static Map lastResponse;

  /**
   * 判断target中是否包含source的字符（忽略大小写）
   *
   * @param source 需要判断的关键字
   * @param target 需要判断的目标字符串
   * @return 包含返回true，任一为空或不包含返回false
   */
  public static boolean containsIgnoreCase(String source, String target) {
    // An empty keyword matches nothing, so a null pinyin query never produces a match.
    if (TextUtils.isEmpty(source) || TextUtils.isEmpty(target)) {
      return false;
    }
    return target.toLowerCase().contains(source.toLowerCase());
  }

  /**
   * 字符转拼音首字母
   *
   * @param chinese 汉字String
   * @return pinyin 拼音首字母String，拼音表不可用时返回null
   */
  public static String toPinyin(String chinese) {
    if (!pinyinReady) {
      return null;
    }
    StringBuilder pinyin = new StringBuilder();
    for (int i = 0; i < chinese.length(); ++i) {
      String sub = chinese.substring(i, i + 1);
      // Under the default charset, UTF-8 on Android, characters outside ASCII take two or more
      // bytes and go through the gb2312 lookup; single-byte characters are kept unchanged.
      if (sub.getBytes().length >= 2) {
        String pinyinChar = null;
        int unicode = 0;
        try {
          byte[] gbkBytes = sub.getBytes("gb2312");
          if (gbkBytes != null && gbkBytes.length <= 2 && gbkBytes.length > 0) {
            unicode = gbkBytes.length == 1 ? gbkBytes[0] : 0;
            // Java bytes are signed, so two-byte characters give a negative code: bytes -80 and
            // -95 give 176*256 + 161 - 65536 = -20319.
            unicode =
                gbkBytes.length == 2
                    ? (gbkBytes[0] + 256) * 256 + (gbkBytes[1] + 256) - 65536
                    : unicode;
          } else {
            // Rejected lengths and encoding errors are swallowed below, leaving the code at 0.
            throw new RuntimeException("illegal resource string");
          }
        } catch (Exception ignored) {
        }
        // Codes of 0 or below, or 160 and above, go to the table; a single-byte code from 1 to 159
        // is used as the character itself.
        if (unicode <= 0 || unicode >= 160) {
          // Scanning from the end takes the last entry whose bound is at most the code; with an
          // ascending table that is the nearest bound at or below it.
          for (int index = pinyinIndexes.size() - 1; index >= 0; --index) {
            if (((Integer) pinyinIndexes.get(index)).intValue() <= unicode) {
              pinyinChar = (String) pinyinValues.get(index);
              break;
            }
          }
        } else {
          pinyinChar = String.valueOf((char) unicode);
        }
        // Only the syllable's first letter is kept; a character with no match contributes nothing.
        sub = TextUtils.isEmpty(pinyinChar) ? null : String.valueOf(pinyinChar.charAt(0));
      } else {
        sub = String.valueOf(sub.charAt(0));
      }
      if (!TextUtils.isEmpty(sub)) {
        pinyin.append(sub);
      }
    }
    return pinyin.toString();
  }

  /**
   * 请求环境列表
   */
  public static void fetchEnvList(EnvListCallback callback) {
    Retrofit retrofit;
    try {
      // The base URL can be overridden through the testenv.server system property.
      retrofit = new Retrofit.Builder().baseUrl(System.getProperty("testenv.server", "http://oneclick.wpt.test.example"))
          .callFactory(UrlConnectionCallFactory.create(60000, 60000))
          .addConverterFactory(GsonConverterFactory.create()).build();
    } catch (NullPointerException exception) {
      throw new NullPointerException(exception.getMessage());
    }
    if (retrofit != null) {
      DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService service =
          retrofit.create(DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService.class);
      // The inner callback holds the service to create the call; the wrapper's owner is the
      // caller's callback, whose own owner the response handler refreshes.
      EnvListCallback innerCall = new EnvListCallback(service);
      EnvRequestTask task = new EnvRequestTask(innerCall, new EnvListCallback(callback));
      task.execute();
    }
  }

  /**
   * 请求指定环境的URL列表
   */
  public static void fetchEnvUrls(int envId, EnvUrlListener listener) {
    Retrofit retrofit;
    try {
      retrofit = new Retrofit.Builder().baseUrl(System.getProperty("testenv.server", "http://oneclick.wpt.test.example"))
          .callFactory(UrlConnectionCallFactory.create(60000, 60000))
          .addConverterFactory(GsonConverterFactory.create()).build();
    } catch (NullPointerException exception) {
      throw new NullPointerException(exception.getMessage());
    }
    if (retrofit != null) {
      DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService service =
          retrofit.create(DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService.class);
      // One instance creates the call from the service, the other delivers the result to listener;
      // both carry the same envId.
      EnvUrlCallback call = new EnvUrlCallback(envId, service);
      EnvUrlCallback callback = new EnvUrlCallback(envId, listener);
      EnvRequestTask task = new EnvRequestTask(call, callback);
      task.execute();
    }
  }

  /**
   * 按关键字（含拼音首字母）过滤URL列表，关键字为空时返回原列表
   */
  public static List filterEnvs(CharSequence query, ArrayList envInfoList) {
    if (query != null) {
      String queryText = query.toString();
      if (!TextUtils.isEmpty(queryText)) {
        // The keyword is converted too, so ASCII stays as typed and Chinese becomes initials; it
        // is null when pinyin is unavailable, leaving only the raw module-name match.
        String pinyinQuery = toPinyin(queryText);
        ArrayList filterEnvsList = new ArrayList();
        if (envInfoList != null && envInfoList.size() > 0) {
          Iterator allEnvsIterator = envInfoList.iterator();
          while (allEnvsIterator.hasNext()) {
            EnvUrlInfo info = (EnvUrlInfo) allEnvsIterator.next();
            // URL fields are matched against the converted keyword; the module name matches either
            // through its own initials or the raw keyword.
            if (info != null && (containsIgnoreCase(pinyinQuery, info.envHttpUrl)
                || containsIgnoreCase(pinyinQuery, info.envHttpsUrl)
                || containsIgnoreCase(pinyinQuery, info.prodHttpUrl)
                || containsIgnoreCase(pinyinQuery, info.prodHttpsUrl)
                || containsIgnoreCase(pinyinQuery, info.effectUrl)
                || containsIgnoreCase(pinyinQuery, toPinyin(info.moduleName))
                || containsIgnoreCase(queryText, info.moduleName))) {
              filterEnvsList.add(info);
            }
          }
        }
        return filterEnvsList;
      }
    }
    // A null or empty query returns the same list object, not a copy.
    return envInfoList;
  }
}
