/*
 * An abstract base with no members; JavaStackStub's public constructor takes one and ignores it.
 */
package com.meituan.miscmonitor.monitor;

public abstract class AbstractMonitor {
}
