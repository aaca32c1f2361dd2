package com.meituan.android.common.locate.provider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Wi-Fi scan provider: the listeners told when new scan results arrive.
 */
public class WifiInfoProvider {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
