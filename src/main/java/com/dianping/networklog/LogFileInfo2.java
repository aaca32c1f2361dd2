/*
 * Plain data holder for one log file's path, name, time range, tags, status and offset.
 */
package com.dianping.networklog;

public final class LogFileInfo2 {
    public String filePath;
    public boolean compressed;
    public long startTime;
    public long endTime;
    public String fileName;
    public String[] tags;

    public int status;

    public long offset;
}
