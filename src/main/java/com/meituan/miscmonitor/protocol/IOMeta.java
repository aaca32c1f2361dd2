/*
 * Describes one IO event with its file path, issuing thread stack, IO type and time, and
 * serializes itself to JSON through Gson. The millisecond when is kept out of the JSON, and a
 * formatted copy is written in its place.
 */
package com.meituan.miscmonitor.protocol;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class IOMeta {

    /**
     * 文件路径
     */
    @SerializedName("file")
    public String path;

    /**
     * 线程栈
     */
    @SerializedName("stack")
    public IOThreadStack threadStack;

    /**
     * IO 类型：open、open-java&open-native、close
     */
    @SerializedName("type")
    public IOTypeEnum ioType;
    /**
     * 获取当前时间:ms
     */
    public transient long when;
    /**
     * Set only inside toString, so it stays null, and Gson omits it, until the object has been
     * printed once.
     */
    @SerializedName("time")
    public String readableWhen;

    public IOMeta() {}
    public IOMeta(String path, IOThreadStack threadStack, IOTypeEnum ioType, long when) {
        this.path = path;
        this.threadStack = threadStack;
        this.ioType = ioType;
        this.when = when;
    }

    @Override
    public String toString() {
        try {
            // Formatting uses the default time zone; an error here skips serialization and returns
            // the exception message, which can be null.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            this.readableWhen = format.format(new Date(when));
            return new Gson().toJson(IOMeta.this);
        } catch (Throwable t) {
            return t.getMessage();
        }
    }
}
