/*
 * Receives an upload's uuid and its numeric status code.
 */
package com.dianping.networklog;

public interface UploadStatusListener {

    void onLisenterUploadLogStatus(String uuid, int netStatus);
}
