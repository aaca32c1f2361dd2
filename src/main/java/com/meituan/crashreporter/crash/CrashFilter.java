/*
 * Empty interface with no methods; it supplies only a type.
 */
package com.meituan.crashreporter.crash;

public interface CrashFilter {
}
