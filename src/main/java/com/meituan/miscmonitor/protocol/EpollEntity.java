/*
 * Holds one record of a file descriptor with its type, thread and start time, and renders itself
 * as JSON through Gson in toString.
 */
package com.meituan.miscmonitor.protocol;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class EpollEntity {

    @SerializedName("thread")
    public String threadName;
    @SerializedName("fd")
    public int fd;
    @SerializedName("type")
    public String type;
    @SerializedName("when")
    public String when;
    /**
     * Raw start in milliseconds; transient, so Gson leaves it out and only the formatted when
     * string is written.
     */
    public transient long start;


    public EpollEntity(int fd, String type, String threadName, long start) {
        this.fd = fd;
        this.type = type;
        this.threadName = threadName;
        this.start = start;
        // If formatting fails, the error is swallowed and when stays null, so Gson omits it from
        // the JSON.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            this.when = format.format(new Date(start));
        } catch (Throwable t) {

        }

    }


    @Override
    public String toString() {
        // On a serialization failure the exception message is returned instead, and that message
        // may itself be null.
        try {
            return new Gson().toJson(EpollEntity.this);
        } catch (Throwable t) {
            return t.getMessage();
        }
    }
}
