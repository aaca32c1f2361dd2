package com.sankuai.meituan.serviceloader;

/** Log tags of the SDK parts: the owner's name, then the part's ("pike/NvHeartConnectionManager"). */
public final class ServiceLoaderUtils {
    private ServiceLoaderUtils() {
    }

    public static String makeTag(String name, String part) {
        // A null or empty owner gives the part alone: makeTag(null, "Heart") gives "Heart", and
        // makeTag("pike", "Heart") gives "pike/Heart".
        return name == null || name.isEmpty() ? part : name + "/" + part;
    }
}
