package com.sankuai.titans.statistics.impl.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields every Titans report record carries: what happened (type and its numeric code), when, and
 * an optional message.
 */
public class BaseInfo {
    /**
     * What happened. The record's numeric code goes in code.
     */
    @SerializedName("type")
    @Expose
    public String type;

    /**
     * Held as a String, so the numeric code is written as text.
     */
    @SerializedName("code")
    @Expose
    public String code;

    /**
     * A primitive long, so it is 0 when never set.
     */
    @SerializedName("recordTime")
    @Expose
    public long recordTime;

    /**
     * Optional. Left null when there is no message.
     */
    @SerializedName("message")
    @Expose
    public String message;
}
