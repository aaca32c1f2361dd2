/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.meituan.android.common.locate.util;

public abstract class LocateBase {

}
