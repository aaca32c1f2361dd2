package com.meituan.passport.utils;

import com.dianping.nvnetwork.httpdns.DateFormatHolder;

import java.text.SimpleDateFormat;

/**
 * Holds one shared DateFormatHolder, built when the class loads, whose format writes the date and
 * time as yyyyMMdd_HHmmss.
 */
public abstract class TimestampFormats {
    public static final DateFormatHolder timestampFormat;

    static {
        DateFormatHolder holder = new DateFormatHolder(8);
        holder.dateFormat = null;
        // SimpleDateFormat keeps mutable state, so threads sharing this instance need their own
        // synchronization.
        holder.dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        timestampFormat = holder;
    }
}
