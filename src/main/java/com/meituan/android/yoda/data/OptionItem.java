package com.meituan.android.yoda.data;

/**
 * One verification method the server offers: its id and the name shown for it.
 */
public class OptionItem {
    /**
     * id is 0 and name is "" when the server's option lacks them (optInt and optString).
     */
    public int id;
    public String name;
}
