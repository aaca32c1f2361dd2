package com.sankuai.titans.protocol.adaptor;

/**
 * Which file access the web view's settings allow.
 */
public interface IFileAccess {
    /**
     * Each method answers one of the web view's file-access switches.
     */
    boolean isFileAccessAllowed();

    boolean isFileAccessFromFileUrlsAllowed();

    boolean isUniversalAccessFromFileURLSAllowed();
}
