package com.dianping.dataservice;

/**
 * Marks a handler of the data service's requests (metrics' EventDelegate is one); it names no
 * members of its own.
 */
public interface DataServiceHandler {
}
