package com.meituan.android.common.locate.provider;

import com.meituan.android.common.locate.posdrift.PosDriftDetector;

/**
 * The motion state appender: owns the drift detector that motion sensor events feed.
 */
public class ObjectCallback {
    /**
     * This is null until assigned, and nothing in this class creates it.
     */
    public PosDriftDetector detector;
}
