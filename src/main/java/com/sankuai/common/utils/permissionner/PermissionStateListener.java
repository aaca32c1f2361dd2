/*
 * Empty marker; any non-null instance in g.d_3 makes the dialog's onDetach reset registry state.
 */
package com.sankuai.common.utils.permissionner;

public final class PermissionStateListener {
}
