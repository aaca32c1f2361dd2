/*
 * Empty interface: implementing types gain no methods or required behavior.
 */
package com.meituan.android.common.locate;

public interface LocateEvent {

}
