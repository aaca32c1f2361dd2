/*
 * Holds a shared Android Context in a public field, reachable through a public static instance
 * slot.
 */
package com.meituan.android.common.locate.strategy;

import android.content.Context;

/**
 * @ClassName: ContextHolder
 * @Description: Context持有者
 */
public final class ContextHolder {
    public Context context;
    
    public static ContextHolder instance;

}
