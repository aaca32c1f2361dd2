/*
 * Declares no members; implementing it imposes no methods on a class.
 */
package com.meituan.android.common.locate;

public interface LocateTag {

}
