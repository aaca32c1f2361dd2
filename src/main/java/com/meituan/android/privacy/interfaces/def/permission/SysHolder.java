/*
 * Volatile slot for one Sys, visible across threads once written.
 */
package com.meituan.android.privacy.interfaces.def.permission;

public final class SysHolder {

    public volatile Sys sys;
}
