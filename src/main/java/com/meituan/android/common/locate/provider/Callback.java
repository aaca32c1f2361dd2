package com.meituan.android.common.locate.provider;

/**
 * A callback holder built with a kind. Kind 7 is one file upload of MssUploader: the file's name,
 * which ends the upload URL, and the UploadCallback told of the result.
 */
public final class Callback {
    public final int kind;
    public final boolean flag;
    /**
     * Both start null and are filled for kind 7 uploads.
     */
    public Object fileName;
    public Object uploadCallback;

    public Callback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
