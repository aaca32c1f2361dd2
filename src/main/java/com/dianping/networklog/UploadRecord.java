package com.dianping.networklog;

/**
 * What became of one upload, kept in the trace until it is written to the log.
 */
public final class UploadRecord {
    public boolean limitSize;
    public long maxSize;
    public String uploadKey;
    public String taskId;
    public String bizTaskId;
    /** 2 started, 3 no file, 4 not uploaded or failed, 5 uploaded. */
    public int state;
    /**
     * The tag and type mark this as Logan's own entry.
     */
    public String tag = "LoganUpload";
    public String message;
    public int type = Logan.INNER_LOG;
    /**
     * Set when the record is made, not when it is written to the log.
     */
    public long timestamp = System.currentTimeMillis();
    public String extra;
    public String stackTrace;
    public int flag;
}
