/*
 * An immutable pair of an enabled flag and a result string, both fixed at construction; the string
 * is returned as given, null included.
 */
package com.sankuai.meituan.android.knb.bean;

public class HornResult {

    private boolean enable;
    private String result;


    public HornResult(boolean enable, String result) {
        this.enable = enable;
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public boolean isEnable() {
        return enable;
    }
}
