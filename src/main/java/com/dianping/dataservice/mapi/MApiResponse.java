package com.dianping.dataservice.mapi;

import java.util.HashMap;

/** What an MApi request got back: the status code, the headers and the body's bytes. */
public class MApiResponse {
    public final int statusCode;
    public final HashMap<String, String> headers;
    /**
     * The array passed in is held as it is, not copied.
     */
    public final byte[] rawData;

    public MApiResponse(int statusCode, HashMap<String, String> headers, byte[] rawData) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.rawData = rawData;
    }
}
