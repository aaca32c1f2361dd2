/*
 * Pairs a thread name with a stack text for nesting inside IO records, and turns itself into JSON
 * through Gson in toString, giving an empty string if that fails.
 */
package com.meituan.miscmonitor.protocol;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

@Keep
public class IOThreadStack {
    /**
     * thread info
     */
    @SerializedName("thread")
    public String threadName;

    /**
     * 堆栈信息
     */
    @SerializedName("stack")
    public String stack;

    /**
     * Leaves both fields null; Gson omits null fields when writing.
     */
    public IOThreadStack() {}
    public IOThreadStack(String threadName, String stack) {
        this.threadName = threadName;
        this.stack = stack;
    }

    @Override
    public String toString() {
        try {
            return new Gson().toJson(IOThreadStack.this);
        } catch (Throwable ignore) {
            return "";
        }
    }
}
