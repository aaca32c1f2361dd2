package com.dianping.networklog;

/**
 * One log upload: which day's file, the keys the server knows it by, the size limit, and what
 * became of it.
 */
public final class LogUploadParams {
    /** The day, yyyy-MM-dd, whose log file is uploaded. */
    public String date;
    public String filePath;
    public long fileSize;
    public String md5;
    public String uploadKey;
    public String taskId;
    public String bizTaskId;
    /** 1 and 3: uploaded on request; 2: a task the server pushed. */
    public int uploadType;
    public boolean limitSize;
    public long maxSize;
    public boolean needUpload;
    /**
     * Set by LogUploader.reportStart to whether the collector took the start status.
     */
    public boolean startReported;
    public int statusCode;
}
