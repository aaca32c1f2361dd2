/*
 * Records a socket file descriptor with its type, creating thread, stack text and start time, and
 * prints itself as JSON via Gson in toString.
 */
package com.meituan.miscmonitor.protocol;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class SockEntity {

    @SerializedName("fd")
    public int fd;

    @SerializedName("type")
    public String type;

    @SerializedName("thread")
    public String threadName;

    @SerializedName("stack")
    public String stack;

    @SerializedName("when")
    public String when;

    /**
     * Raw start in milliseconds; transient keeps it out of the JSON, where only the formatted when
     * string appears.
     */
    public transient long start;


    public SockEntity(int fd, String type, String threadName, String stack, long start) {
        this.fd = fd;
        this.type = type;
        this.threadName = threadName;
        this.stack = stack;
        this.start = start;
        // The default time zone is used; any failure is ignored and leaves when null, so that
        // field drops out of the JSON.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            this.when = format.format(new Date(start));
        } catch (Throwable t) {

        }

    }


    @Override
    public String toString() {
        // Returns the exception message on failure, which can be null.
        try {
            return new Gson().toJson(SockEntity.this);
        } catch (Throwable t) {
            return t.getMessage();
        }
    }
}
