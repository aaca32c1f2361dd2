/*
 * Parses and formats tag:priority strings, and also serves as a console logger. parse builds a
 * kind-1 entry, while the one-argument constructor builds a kind-0 logger with priority Log.ERROR.
 * Every output method prints to standard output, and only when priority equals Log.VERBOSE. A new
 * logger therefore stays silent until its priority is changed.
 */
package com.meituan.android.common.metricx.utils;

import android.util.Log;

import androidx.compose.foundation.text.selection.y;

public final class TaggedLogger {
    // 1: parsed "tag:priority" entry, 0: logger
    public final int kind;
    public String tag;
    public int priority;

    public TaggedLogger() {
        this.kind = 1;
    }

    /**
     * Splits at the last colon, so "a:b:5" gives tag "a:b" and priority 5. A non-numeric or
     * non-positive suffix keeps defaultPriority but is still cut from the tag. For example,
     * "net:x" with default 3 gives tag "net" and priority 3.
     */
    public static TaggedLogger parse(int defaultPriority, String encoded) {
        String tag;
        int priority = defaultPriority;
        int sep = encoded.lastIndexOf(":");
        if (sep != -1) {
            tag = encoded.substring(0, sep);
            try {
                int i = Integer.parseInt(encoded.substring(sep + 1));
                if (i > 0) {
                    priority = i;
                }
            } catch (NumberFormatException ex) {
                // keep the default priority
            }
        } else {
            tag = encoded;
        }
        TaggedLogger self = new TaggedLogger();
        self.tag = tag;
        self.priority = priority;
        return self;
    }

    @Override
    public String toString() {
        // Kind-0 loggers use the Object representation. Entries print the tag alone when priority
        // is zero or less, and tag:priority otherwise, which is the form parse accepts.
        if (this.kind != 1) {
            return super.toString();
        }
        if (this.priority <= 0) {
            return this.tag;
        }
        return this.tag + ":" + this.priority;
    }

    /**
     * Logger form: priority Log.ERROR keeps every VERBOSE check false until priority is set to
     * Log.VERBOSE.
     */
    public TaggedLogger(String tag) {
        this.kind = 0;
        this.priority = Log.ERROR;
        this.tag = tag;
    }

    /**
     * Starting from the builder returned for message, each argument is appended after one space,
     * and null arguments are written as the word null.
     */
    public static String format(String message, Object... args) {
        StringBuilder builder = y.l(message);
        for (Object arg : args) {
            builder.append(' ');
            if (arg == null) {
                builder.append("null");
            } else {
                builder.append(arg.toString());
            }
        }
        return builder.toString();
    }

    /**
     * Appends the full stack trace text of throwable after the message; logThrowable, logError and
     * exception reach it with this logger's tag.
     */
    public void logWithTrace(String tag, String message, Throwable throwable) {
        if (this.priority == Log.VERBOSE) {
            System.out.println(tag + ": " + message + " " + Log.getStackTraceString(throwable));
        }
    }

    public void logFormat(String message, Object... args) {
        logTagged(tag, message, args);
    }

    public void logArgs(String message, Object... args) {
        if (this.priority == Log.VERBOSE) {
            System.out.println(this.tag + ": " + format(message, args));
        }
    }

    public void logWithTagArgs(String tag, String message, Object... args) {
        if (this.priority == Log.VERBOSE) {
            System.out.println(y.s(tag, ": ").append(format(message, args)).toString());
        }
    }

    public void log(String message) {
        if (this.priority == Log.VERBOSE) {
            System.out.println(this.tag + ": " + message);
        }
    }

    public void print(String message) {
        log(message);
    }

    public void logThrowable(String message, Throwable throwable) {
        logWithTrace(this.tag, message, throwable);
    }

    public void logTagged(String tag, String message, Object... args) {
        if (this.priority == Log.VERBOSE) {
            System.out.println(y.s(tag, ": ").append(format(message, args)).toString());
        }
    }

    public void logMessage(String message) {
        if (this.priority == Log.VERBOSE) {
            System.out.println(this.tag + ": " + message);
        }
    }

    /** The level callers pass back to log(level, tag, args). */
    public int level = Log.DEBUG;

    /**
     * d, e, i, info, warn, error and the varargs log methods all end here, so they print in the
     * same way with no level marker.
     */
    private void print(String tag, String message, Object... args) {
        if (this.priority == Log.VERBOSE) {
            System.out.println(tag + ": " + format(message, args));
        }
    }

    public void log(String message, Object... args) {
        print(this.tag, message, args);
    }

    /**
     * The level argument is never read, so whether anything prints depends only on priority.
     */
    public void log(int level, String tag, Object... args) {
        print(tag, "", args);
    }

    public void d(String tag, Object... args) {
        print(tag, "", args);
    }

    public void e(String tag, Object... args) {
        print(tag, "", args);
    }

    public void i(String tag, Object... args) {
        print(tag, "", args);
    }

    public void logWithTag(String tag, Object... args) {
        print(tag, "", args);
    }

    public void debug(String message, Object... args) {
        print(this.tag, message, args);
    }

    public void info(String message, Object... args) {
        print(this.tag, message, args);
    }

    public void warn(String message, Object... args) {
        print(this.tag, message, args);
    }

    public void error(String message, Object... args) {
        print(this.tag, message, args);
    }

    public void infoFormat(String format, Object... args) {
        // String.format runs before the priority check, so a malformed pattern throws here even
        // when nothing would be printed.
        print(this.tag, String.format(format, args));
    }

    public void logError(String message, Throwable throwable) {
        logWithTrace(this.tag, message, throwable);
    }

    public void exception(String message, Throwable throwable) {
        logWithTrace(this.tag, message, throwable);
    }
}
