package com.dianping.nvlbservice;

import android.content.Context;

import com.dianping.monitor.impl.MonitorConfig2;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sdk.pike.PikeConfig;
import com.meituan.android.common.babel.Babel;
import com.meituan.miscmonitor.PatronsHolder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.UnionIdProvider;

public final class TypedMonitor extends MonitorConfig2 {
  public final int type;

  public TypedMonitor(Context context, String group, int id, int type) {
    super(context, id, group);
    this.type = type;
  }

  public TypedMonitor(Context ctx, int id, int type) {
    super(ctx, id);
    this.type = type;
  }

  @Override
  public int containerType() {
    // Only type 2 overrides the container type.
    switch (type) {
      case 2:
        return 2;
      default:
        return super.containerType();
    }
  }

  @Override
  public final String getUnionid() {
    switch (type) {
      case 0:
        UnionIdProvider provider = NVLinker.unionIdProvider;
        return provider != null ? provider.getUnionId() : "";
      case 1:
      case 2:
        return NVGlobal.unionid();
      case 3:
        return PikeConfig.getUnionId();
      case 4:
        return NVGlobal.unionid();
      default:
        // Throws when the config is unset, before any id is read.
        Objects.requireNonNull(Babel.babelConfig);
        return PatronsHolder.getUnionId();
    }
  }

  @Override
  public String getCommand(String command) {
    switch (type) {
      case 1:
      case 2:
        return NVGlobal.getCommand(command);
      case 3:
        // Types 3 and 4 reduce a URL to host plus path, so the query is dropped; a bad URL gives
        // an empty string.
        try {
          URL url = new URL(command);
          return url.getHost() + url.getPath();
        } catch (Exception e) {
          return "";
        }
      case 4:
        try {
          URL url = new URL(command);
          return url.getHost() + url.getPath();
        } catch (MalformedURLException e) {
          return "";
        }

      default:
        return super.getCommand(command);
    }
  }
}
