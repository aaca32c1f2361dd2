/*
 * Holds two shared static collections that can be iterated while other code adds or removes
 * entries; activeKeys stays null until assigned.
 */
package com.meituan.android.common.sniffer.util;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class SnifferRegistry {

    public static final CopyOnWriteArrayList observers = new CopyOnWriteArrayList<>();

    public static CopyOnWriteArraySet activeKeys = null;

}
