package com.meituan.android.common.sniffer.bean;

/** The commandId values that tell the kinds of monitor command apart in the sniffer's config. */
public final class Constants {
    /**
     * commandId values from the config are matched against these exact lowercase strings.
     */
    public static final String COMMAND_ID_FORWARD = "forward";
    public static final String COMMAND_ID_END = "end";
    public static final String COMMAND_ID_START = "start";
    public static final String COMMAND_ID_VIEW = "view";
    public static final String COMMAND_ID_HTTP = "http";
    public static final String COMMAND_ID_THROW = "throw";
    public static final String COMMAND_ID_NORMAL = "normal";
    public static final String COMMAND_ID_CUSTOM = "custom";

    private Constants() {
    }
}
