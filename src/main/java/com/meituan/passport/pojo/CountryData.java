package com.meituan.passport.pojo;

/**
 * A country the country-code page chose, as its broadcast carries it in JSON: the calling code,
 * the country's name and the page it was chosen from.
 */
public class CountryData {
    /**
     * There are no setters: the values come only from the broadcast's JSON, and an absent key
     * stays null.
     */
    private String code;
    private String name;
    private String from;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFrom() {
        return from;
    }
}
