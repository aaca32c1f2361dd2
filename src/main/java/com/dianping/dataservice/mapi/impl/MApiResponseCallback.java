/*
 * Per-request callback that routes a network Response back to the caller. deliverResponse and
 * deliverFailure take the same steps: they convert the Response into an MApiResponse through the
 * service's transferResponse and pass it to the handler. A 401 status skips the handler, and a
 * null handler is only logged with the request URL. Both then remove the request from the
 * service's runningRequests.
 */
package com.dianping.dataservice.mapi.impl;

import com.dianping.dataservice.BaseRequest;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseCallback;
import com.meituan.metrics.view.event.EventDelegate;
import com.sankuai.network.debug.TestMapiActivity;

public final class MApiResponseCallback implements ResponseCallback {

  public final DefaultMApiService service;

  /**
   * Passed to the handler with the converted response, and used as the key removed from
   * service.runningRequests once delivery ends.
   */
  public final MApiRequest mapiRequest;

  public final Request request;

  public final RequestHandler handler;

  public MApiResponseCallback(
      DefaultMApiService service,
      MApiRequest mapiRequest,
      Request request,
      RequestHandler handler) {
    this.service = service;
    this.mapiRequest = mapiRequest;
    this.request = request;
    this.handler = handler;
  }

  public final void deliverResponse(Response response) {
    DefaultMApiService mService = this.service;
    MApiRequest mMapiRequest = this.mapiRequest;
    // A 401 reaches no handler and is not logged, but the cleanup below still runs.
    if (response.statusCode() != 401) {
      if (handler != null) {
        // The handler must be an EventDelegate whose value is a TestMapiActivity; any other
        // handler fails with ClassCastException.
        MApiResponse mapiResponse = mService.transferResponse(response);
        ((TestMapiActivity) ((EventDelegate) handler).value).onRequestFinish(mMapiRequest, mapiResponse);
      } else {
        Logan.w("mapi handler is null-->url:" + ((BaseRequest) mMapiRequest).url, 3);
      }
    }

    // Runs on every path that does not throw, so a finished request leaves the running set
    // whatever its status.
    mService.runningRequests.remove(mMapiRequest);
  }

  /**
   * Same steps as deliverResponse, and the failure reaches the handler through the same
   * onRequestFinish call.
   */
  public final void deliverFailure(Response response) {
    DefaultMApiService mService = this.service;
    MApiRequest mMapiRequest = this.mapiRequest;
    if (response.statusCode() != 401) {
      if (handler != null) {
        MApiResponse mapiResponse = mService.transferResponse(response);
        ((TestMapiActivity) ((EventDelegate) handler).value).onRequestFinish(mMapiRequest, mapiResponse);
      } else {
        Logan.w("mapi handler is null-->url:" + ((BaseRequest) mMapiRequest).url, 3);
      }
    }

    mService.runningRequests.remove(mMapiRequest);
  }
}
