package com.meituan.android.downloadmanager.model;

/**
 * One download as its caller sees it: the address, the total and loaded lengths, and the file once
 * it is complete.
 */
public class DownloadInfo {
    public String url;
    public long totalLength;
    public long loaded;
    /**
     * This is the file's path, expected once the download is complete.
     */
    public String filePath;
}
