package com.meituan.metrics.util;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * Records what the main thread runs, one line a message with its start time, so that a lag report
 * can carry the messages before and during the lag. Lines are buffered as they come and join the
 * kept history on flush; the history holds the last MAX_ENTRIES lines.
 */
public final class TraceRecorder {
    static final int MAX_ENTRIES = 200;
    /** How far back a dump reaches. */
    static final long DUMP_WINDOW_MS = 10_000L;

    /**
     * Record only appends to buffer; entries reach history, and so dump, only after flush.
     */
    private final ArrayDeque<Entry> buffer = new ArrayDeque<>();
    private final ArrayDeque<Entry> history = new ArrayDeque<>();

    private static final class Entry {
        final long uptime;
        final String text;

        Entry(long uptime, String text) {
            this.uptime = uptime;
            this.text = text;
        }
    }

    /** Notes one main-thread message as it starts. */
    public synchronized void record(String text) {
        // uptimeMillis stops in deep sleep; dump's now must be read from the same clock.
        buffer.add(new Entry(SystemClock.uptimeMillis(), text));
    }

    public synchronized void flush() {
        while (!buffer.isEmpty()) {
            history.add(buffer.poll());
            // The oldest entry is dropped once the count passes MAX_ENTRIES, so history never
            // holds more than 200.
            if (history.size() > MAX_ENTRIES) {
                history.poll();
            }
        }
    }

    /** The kept lines of the last DUMP_WINDOW_MS before now, oldest first, each as "-age ms text". */
    public synchronized String dump(long now) {
        StringBuilder out = new StringBuilder();
        for (Entry entry : history) {
            long age = now - entry.uptime;
            // With now 15000 and an entry at 4000, the age is 11000, which is past the window, so
            // the entry is skipped. An entry later than now has a negative age and is kept.
            if (age <= DUMP_WINDOW_MS) {
                out.append('-').append(age).append("ms ").append(entry.text).append('\n');
            }
        }
        return out.toString();
    }
}
