/*
 * Empty tag interface: it declares nothing, so implementing it requires no methods.
 */
package com.meituan.android.privacy.interfaces;

public interface PermissionResultMarker {
}
