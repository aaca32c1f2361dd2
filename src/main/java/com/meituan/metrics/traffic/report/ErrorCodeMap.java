/*
 * Declares a final HashMap from String keys to Integer values that adds no members.
 */
package com.meituan.metrics.traffic.report;

import java.util.HashMap;

public final class ErrorCodeMap extends HashMap<String, Integer> {
}
