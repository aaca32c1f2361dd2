package com.dianping.monitor;

import android.media.MediaCodec;

import com.meituan.crashreporter.crash.CrashReporter;

import java.nio.ByteBuffer;

/**
 * A started media codec with, below API 21, the buffers fetched at creation. Built with a crash
 * state, it is instead the reader of /proc/self/status lines that the metrics state manager feeds
 * it: the voluntary and involuntary context switch counts go to switchStat[0] and [1] and to
 * state keys 31 and 32, the thread count to the log.
 */
public final class CodecWrapper implements androidx.media3.exoplayer.mediacodec.k {
    public MediaCodec codec;
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public CrashReporter state;
    public StringBuilder log;
    public int[] switchStat;

    public CodecWrapper() {
    }

    public CodecWrapper(CrashReporter state, StringBuilder log, int[] switchStat) {
        this.state = state;
        this.log = log;
        this.switchStat = switchStat;
    }

    public void parseLine(String line) {
        int colon = line.indexOf(':');
        // Lines without a colon are skipped.
        if (colon < 0) {
            return;
        }
        String key = line.substring(0, colon).trim();
        // For example, "voluntary_ctxt_switches:\t120" gives the key "voluntary_ctxt_switches" and
        // the value "120".
        String value = line.substring(colon + 1).trim();
        switch (key) {
            case "voluntary_ctxt_switches":
                // A non-numeric value throws NumberFormatException to the caller.
                switchStat[0] = Integer.parseInt(value);
                state.putValue(31, switchStat[0]);
                break;
            case "nonvoluntary_ctxt_switches":
                switchStat[1] = Integer.parseInt(value);
                state.putValue(32, switchStat[1]);
                break;
            case "Threads":
                // The raw value is appended, so "Threads: 42" adds " threads:42".
                log.append(" threads:").append(value);
                break;
            default:
                break;
        }
    }
}
