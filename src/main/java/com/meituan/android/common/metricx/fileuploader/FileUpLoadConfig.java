/*
 * Upload settings. The three file maps start empty, not null, and ZipUploadTask reads
 * is_traffic_whitelist to decide whether zip sizes count toward uploadedBytes.
 */
package com.meituan.android.common.metricx.fileuploader;

import java.util.HashMap;
import java.util.Map;

class FileUpLoadConfig {
    Map<String, String> internal_files;
    Map<String, String> external_files;
    Map<String, String> custom_files;
    boolean reset_file_id_limit;
    long upload_size;
    boolean is_traffic_whitelist;

    public FileUpLoadConfig() {
        this.internal_files = new HashMap<>();
        this.external_files = new HashMap<>();
        this.custom_files = new HashMap<>();
    }
}
