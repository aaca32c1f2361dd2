/*
 * Empty LinkedList subclass. LogBatchManager uses it only as pendingLogs' first value, and later
 * swaps use a plain LinkedList.
 */
package com.meituan.android.common.kitefly;

import java.util.LinkedList;

public final class LogList extends LinkedList {
}
