/*
 * Holds one shared MssUploader, built when this class is first loaded.
 */
package com.meituan.shadowsong.mss;

public abstract class MssHolder {

    public static final MssUploader uploader = new MssUploader();
}
