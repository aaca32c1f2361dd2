/*
 * A named set of strings that holds the vendor names DeviceRomUtil matches against.
 */
package com.meituan.android.common.unionid.oneid.oaid;

import java.util.HashSet;

public final class BrandSet extends HashSet<String> {
}
