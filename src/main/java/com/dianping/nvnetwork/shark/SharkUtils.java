/*
 * Static helpers that turn tunnel-layer data into Response objects. errorResponse builds a failure
 * from a code and a message, and buildTunnelAddresses turns endpoints into socket addresses.
 * buildResponse converts a TunnelResult by copying its status, body and headers, reporting large
 * bodies and flattening scores into text. defaultCode is always 0.
 */
package com.dianping.nvnetwork.shark;

import com.dianping.nvlbservice.SocketEndpoint;
import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.RequestMetrics;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;
import com.dianping.nvnetwork.ScoreEntry;
import com.dianping.nvnetwork.TunnelResult;
import com.sankuai.meituan.serviceloader.ServiceLoaderRegistry;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class SharkUtils {
    public static final int defaultCode;

    static {
        defaultCode = 0;
        ServiceLoaderRegistry.register("SharkUtils");
    }

    /**
     * Only statusCode and error are set on the response data.
     */
    public static Response errorResponse(int code, String error) {
        ResponseData r = new ResponseData();
        r.statusCode = code;
        r.error = error;
        return new Response(r);
    }

    public static ArrayList buildTunnelAddresses(List result) {
        ArrayList<InetSocketAddress> addresses = new ArrayList();
        SocketEndpoint endpoint;

        // When NVGlobal.debug() is true, a debug tunnel IP that passes N.B plus a positive port
        // replace the endpoint list with that single address; otherwise a null list yields an
        // empty list.
        if (NVGlobal.debug() && N.B(NVGlobal.debugTunnelIP()) && NVGlobal.debugTunnelPort() > 0) {
            InetSocketAddress socketAddress = new InetSocketAddress(NVGlobal.debugTunnelIP(), NVGlobal.debugTunnelPort());
            addresses.add(socketAddress);
        } else if (result != null) {
            Iterator iterator = result.iterator();

            while (iterator.hasNext()) {
                endpoint = (SocketEndpoint) iterator.next();
                // Null endpoints are skipped, so the result can be shorter than the input.
                if (endpoint != null) {
                    addresses.add(endpoint.address);
                }
            }
        }

        return addresses;
    }

    public static Response buildResponse(TunnelResult result) {
        Response response;
        RequestMetrics metrics = result.metrics;
        // Missing metrics yield status -150 with the literal error text "null" and no body or
        // headers.
        if (metrics == null) {
            ResponseData responseData = new ResponseData();
            responseData.statusCode = -150;
            responseData.error = "null";
            response = new Response(responseData);
        } else {
            HashMap headerMap = null;
            if (null != metrics.headers) {
                headerMap = new HashMap();
                JSONObject headers = metrics.headers;

                Iterator keys = headers.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // optString turns each JSON header value into a string, giving a flat String
                    // map; headerMap stays null when the metrics carry no headers.
                    String value = metrics.headers.optString(key);
                    headerMap.put(key, value);
                }
            }

            ResponseData responseData = new ResponseData();
            responseData.statusCode = metrics.statusCode;
            responseData.body = metrics.body;
            responseData.headers = headerMap;
            // A status of 0 or below counts as failure: 200 gives error null and cacheValid true,
            // while -1 gives error "error" and cacheValid false.
            responseData.error = metrics.statusCode <= 0 ? ( "error") : null;
            responseData.cacheValid = metrics.statusCode > 0;
            response = new Response(responseData);
        }

        RequestMetrics responseMetrics = result.metrics;
        if (responseMetrics != null && responseMetrics.statusCode > 0) {
            byte[] body = responseMetrics.body;
            // Only successful bodies longer than bigResponseThreshold are reported, and only when
            // a monitor service exists; the duration sent is O.N() minus result.startTime, cast to
            // int.
            if (body != null && body.length > ConfigManager.getInstance().bigResponseThreshold && NVGlobal.monitorService() != null) {
                NVGlobal.monitorService()
                        .pv4(0L, "tunnel_big_response", 0, 2, 200, 0, result.metrics.body.length, (int) (O.N() - result.startTime), null, result.request.url);
            }
        }

        // Every response built here, including the one without metrics, gets source 1 and the
        // tunnel's IP.
        response.source = 1;
        response.ip = result.ip;
        String scoreInfo;
        if (null == result.scores) {
            scoreInfo = "";
        } else {
            // Scores are joined as key:value; pairs, so entries a=1 and b=2 give "a:1;b:2;", and
            // null scores give an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            Iterator iterator = result.scores.iterator();

            while (iterator.hasNext()) {
                ScoreEntry entry = (ScoreEntry) iterator.next();
                stringBuilder.append(entry.key).append(":");
                stringBuilder.append(entry.value).append(";");
            }

            scoreInfo = stringBuilder.toString();
        }

        response.scoreInfo = scoreInfo;
        return response;
    }

}
