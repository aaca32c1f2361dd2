/*
 * Tree node for one environment or group: children holds a group's environments, urls caches
 * loaded URLs, and expanded controls whether children appear in the flat list.
 */
package com.sankuai.meituan.switchtestenv;

import java.util.ArrayList;

/**
 * 环境列表的树状节点类
 *
 */

public final class EnvNode {

  public final String name;
  public final int id;
  public final ArrayList<EnvNode> children = new ArrayList<>();
  public final ArrayList<EnvUrlInfo> urls = new ArrayList<>();
  public boolean expanded;

  public EnvNode(String name, int id) {
    this.name = name;
    this.id = id;
  }
}
