package com.sankuai.meituan.retrofit2;

/**
 * The business that sent a request, carried as the request's origin; RetrofitCall fills in the url
 * when the business left it empty.
 */
public final class RequestBusinessInfo {
    /**
     * Public and mutable; every request built from one builder shares this object.
     */
    public String url;
}
