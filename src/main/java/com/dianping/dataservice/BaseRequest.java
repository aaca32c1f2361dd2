package com.dianping.dataservice;

import com.dianping.dataservice.mapi.MApiRequest;

/** A data service request: the url it goes to. */
public class BaseRequest implements MApiRequest {
    /**
     * Set once by the constructor and never checked for null.
     */
    public final String url;

    public BaseRequest(String url) {
        this.url = url;
    }
}
