/*
 * Loads the pinyin asset on a background thread and parses it into EnvRemoteHelper's parallel
 * pinyinIndexes and pinyinValues lists used by toPinyin. A read or parse failure sets pinyinReady
 * false, which disables pinyin conversion for the rest of the process.
 */
package com.sankuai.meituan.switchtestenv;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 汉字拼音化类
 *
 */

public final class PinyinLoader implements Runnable {

  public final Context context;

  public PinyinLoader(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    String charTable = null;
    try {
      InputStream is = context.getAssets().open("pinyin");
      byte[] buffer = new byte[is.available()];
      is.read(buffer);
      charTable = new String(buffer, "utf8");
    } catch (Exception e) {
      EnvRemoteHelper.pinyinReady = false;
    }
    if (charTable != null) {
      try {
        // Each match is a negative integer and lowercase letters joined by a comma, e.g. "-123,ab"
        // adds -123 to the indexes and "ab" to the values; other text is skipped.
        final String pattern = "-[1-9]\\d*,[a-z]+";
        final Matcher m = Pattern.compile(pattern).matcher(charTable);
        EnvRemoteHelper.pinyinIndexes = new ArrayList<>();
        EnvRemoteHelper.pinyinValues = new ArrayList<>();
        while (m.find()) {
          String temp = m.group();
          String[] cells = temp.split(",");
          EnvRemoteHelper.pinyinIndexes.add(Integer.valueOf(cells[0]));
          EnvRemoteHelper.pinyinValues.add(cells[1]);
        }
      } catch (Exception e) {
        EnvRemoteHelper.pinyinReady = false;
        EnvRemoteHelper.pinyinIndexes = null;
        EnvRemoteHelper.pinyinValues = null;
      }
    }
  }
}
