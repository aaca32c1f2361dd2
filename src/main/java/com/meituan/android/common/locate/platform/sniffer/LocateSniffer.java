package com.meituan.android.common.locate.platform.sniffer;

import com.meituan.android.common.sniffer.ReporterProxy;

/** Reports failed geo requests through the sniffer; buffer keeps the last failure reasons. */
public final class LocateSniffer {
    public static final StringBuffer buffer = new StringBuffer();

    private LocateSniffer() {
    }

    public static void reportFailure(String reason) {
        // The buffer is cleared whole before the append once it passes 1024 chars, so it can
        // exceed 1024 by one reason.
        if (buffer.length() > 1024) {
            buffer.setLength(0);
        }
        buffer.append(reason).append('\n');
        ReporterProxy.INSTANCE.report("locate", "locate_geo", "failed", reason, "", null);
    }
}
