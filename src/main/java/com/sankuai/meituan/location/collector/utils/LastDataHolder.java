package com.sankuai.meituan.location.collector.utils;

import android.content.Context;

import com.sankuai.meituan.location.collector.LocationCollector;

import java.io.File;
import java.util.List;

/**
 * The last collected record kept, in memory and in a file of the collector's context.
 */
public class LastDataHolder {
    public List<Object> dataList;

    /** The file of the last record kept; null before the collector has a context. */
    public static File getLastDataFile() {
        Context context = LocationCollector.getMyContext();
        // The file sits at files/collector/last_data; the collector directory is not created here.
        return context == null ? null : new File(new File(context.getFilesDir(), "collector"), "last_data");
    }
}
