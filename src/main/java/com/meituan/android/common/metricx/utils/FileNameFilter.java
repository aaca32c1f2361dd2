/*
 * Filters directory entries by a mode fixed at construction. Modes 0, 1, 3 and 4 accept names made
 * only of digits, mode 2 accepts names that do not contain the current process id, and any other
 * mode accepts non-empty names not ending in .lock, in any letter case.
 */
package com.meituan.android.common.metricx.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 按 mode 选择文件名过滤规则
 */
public final class FileNameFilter implements FilenameFilter {

    public final int mode;

    public FileNameFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (mode) {
            case 0:
                return TextUtils.isDigitsOnly(name);
            case 1:
                return TextUtils.isDigitsOnly(name);
            case 2:
                return !name.contains(String.valueOf(android.os.Process.myPid()));
            case 3:
                return TextUtils.isDigitsOnly(name);
            case 4:
                return TextUtils.isDigitsOnly(name);
            default:
                return !TextUtils.isEmpty(name) && !name.toLowerCase().endsWith(".lock");
        }
    }
}
