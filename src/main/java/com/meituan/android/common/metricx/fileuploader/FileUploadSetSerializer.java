/*
 * Converts sets to and from JSON with the owning uploader's Gson, so stored text is pretty-printed
 * without HTML escaping. FileUploader uses it to persist the "file_id" set.
 */
package com.meituan.android.common.metricx.fileuploader;

import com.meituan.android.cipstorage.ValueSerializer;
import com.meituan.android.common.kitefly.KiteflyTypeToken;

import java.util.HashSet;

public final class FileUploadSetSerializer implements ValueSerializer {

    public final FileUploader uploader;

    public FileUploadSetSerializer(FileUploader uploader) {
        this.uploader = uploader;
    }
    @Override
    public final Object deserializeFromString(java.lang.String data) {
        HashSet set = null;
        try {
            set = (HashSet) this.uploader.gson.fromJson(data, (new KiteflyTypeToken()).getType());
        } catch (Throwable e) {
            // unreadable data falls back to an empty set below
        }
        // A null result from Gson, as for empty input, and any thrown error both yield a fresh
        // empty HashSet, so callers never get null.
        return set == null ? new HashSet() : set;
    }

    @Override
    public final java.lang.String serializeAsString(Object obj) {
        return this.uploader.gson.toJson(obj);
    }
}
