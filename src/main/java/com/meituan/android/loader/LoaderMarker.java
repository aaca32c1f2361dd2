/*
 * Empty interface that declares no methods or constants.
 */
package com.meituan.android.loader;

public interface LoaderMarker {
}
