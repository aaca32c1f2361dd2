/*
 * Pairs one request with its response, as two public mutable fields.
 */
package com.dianping.nvnetwork;

public final class ExchangeRecord {

    public Request request;

    public Response response;
}
