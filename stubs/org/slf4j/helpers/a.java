package org.slf4j.helpers;

import java.util.Map;

/**
 * Stand-in for slf4j's per-thread context-map holder under its short name: an inheritable
 * thread-local map (child threads start with their parent's map).
 */
public final class a extends InheritableThreadLocal<Map<String, String>> {
}
