package com.dianping.dataservice.mapi;

/** A request of the MApi service (BaseRequest is one). */
public interface MApiRequest {
}
