/*
 * Immutable icon, title and body resource ids for one permission group; icon may be null.
 */
package com.sankuai.common.utils.permissionner;

public final class PermissionGroupInfo {
    public final Integer body;
    public final Integer icon;
    public final Integer title;

    public PermissionGroupInfo(Integer icon, Integer title, Integer body) {
        this.icon = icon;
        this.title = title;
        this.body = body;
    }
}
