package com.dianping.dataservice;

/** A handler that hears how a data service request ended (DataServiceHandler is one). */
public interface RequestHandler {
}
