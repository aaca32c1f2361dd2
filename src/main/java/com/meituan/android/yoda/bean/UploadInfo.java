package com.meituan.android.yoda.bean;

/**
 * The upload settings the server hands the face step; a face image is uploaded only once the step
 * has them.
 */
public class UploadInfo {
}
