package com.meituan.passport.pojo;

/**
 * What the server sends with error 101157 to start a Yoda confirmation: the page to open with its
 * query, where to report success, and the ticket of the user being confirmed.
 */
public class YodaConfirmData {
    /**
     * param is the query that goes with jumpUrl; succCallbackUrl is where success is reported.
     */
    public String jumpUrl;
    public String param;
    public String succCallbackUrl;
    public String userTicket;
}
