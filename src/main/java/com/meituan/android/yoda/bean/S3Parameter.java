package com.meituan.android.yoda.bean;

/** Where a face image is uploaded: the url and the form fields of the signed upload. */
public class S3Parameter {
    /**
     * accessid, policy and signature go with the upload to url as its form fields.
     */
    public String url;
    public String dir;
    public String accessid;
    public String policy;
    public String signature;
}
