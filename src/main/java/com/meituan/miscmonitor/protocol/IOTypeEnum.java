/*
 * Lists the IO event kinds; each constant's SerializedName is the string Gson writes and reads for
 * it in JSON.
 */
package com.meituan.miscmonitor.protocol;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum IOTypeEnum {
    @SerializedName("open")
    OPEN,
    @SerializedName("open-java")
    OPEN_J,
    @SerializedName("open-native")
    OPEN_N,
    @SerializedName("close")
    CLOSE
}
