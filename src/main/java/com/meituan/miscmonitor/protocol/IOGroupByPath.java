/*
 * Aggregates repeated IO calls on one file path: the path, the IO type, how many times the call
 * recurred and the individual IOMeta records, all serialized to JSON by Gson in toString.
 */
package com.meituan.miscmonitor.protocol;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class IOGroupByPath {
    /**
     * 文件路径
     */
    @SerializedName("file")
    public String path;
    /**
     * IO 类型：open、open-java&open-native、close
     */
    @SerializedName("type")
    public IOTypeEnum ioType;
    /**
     * 重复IO调用聚合下次数
     */
    @SerializedName("count")
    public int ioCnt;

    /**
     * IO相关元素集合
     */
    @SerializedName("elements")
    public ArrayList<IOMeta> elements;

    /**
     * Leaves every field null or zero, so Gson can fill the fields itself.
     */
    public IOGroupByPath() {}

    /**
     * elements is taken as a raw ArrayList and stored as given, so its entries are not checked to
     * be IOMeta.
     */
    public IOGroupByPath(String path, IOTypeEnum ioType, int ioCnt, ArrayList elements) {
        this.path = path;
        this.ioType = ioType;
        this.ioCnt = ioCnt;
        this.elements = elements;
    }

    @Override
    public String toString() {
        try {
            return new Gson().toJson(IOGroupByPath.this);
        } catch (Throwable ignore) {
            // Any serialization error yields an empty string rather than a message.
            return "";
        }
    }
}
