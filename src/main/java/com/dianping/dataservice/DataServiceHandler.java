package com.dianping.dataservice;

/**
 * Marks a handler of the data service's requests (metrics' EventDelegate is one): the
 * RequestHandler MApi callbacks hand results to; it names no members of its own.
 */
public interface DataServiceHandler extends RequestHandler {
}
