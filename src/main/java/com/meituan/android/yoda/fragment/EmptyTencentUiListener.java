/*
 * Supplies an IUiListener implementation that declares no members of its own.
 */
package com.meituan.android.yoda.fragment;

import com.tencent.tauth.IUiListener;

public final class EmptyTencentUiListener implements IUiListener {
}
