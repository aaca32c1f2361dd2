/*
 * Holds the outcome of a network request, copied field by field from a ResponseData builder.
 * newBuilder reverses that copy so the response can be edited and rebuilt. Headers are kept as a
 * map and can be expanded on demand into a cached Header list with one entry per cookie. The
 * source and tunnel codes are turned into short labels for display.
 */
package com.dianping.nvnetwork;

import android.text.TextUtils;

import dianping.com.nvlinker.stub.ResponseStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Response implements ResponseStub {
    /**
     * Tunnel codes, read by tunnel(); source codes below are read by from(), and the two sets
     * overlap in value.
     */
    public static final int TUNNEL_CIP = 2;
    public static final int TUNNEL_HTTP = 3;
    public static final int TUNNEL_WNS = 4;
    public static final int TUNNEL_QUIC = 5;
    public static final int SOURCE_HTTP = 0;
    public static final int SOURCE_TUNNEL = 1;
    public static final int SOURCE_UTN = 3;
    public static final int SOURCE_WNS = 4;
    public static final int SOURCE_HTTPS = 8;
    /**
     * The constructor always overwrites this default with builder.flags.
     */
    public int tunnel = TUNNEL_CIP;
    public int source;
    public String scoreInfo;
    public String ip;
    private boolean isCache;
    private int statusCode;
    private long lastCacheTime;
    private byte[] rawData;
    private String originalUrl;
    private int businessCode;
    private Object tag;
    private byte[] result;
    private Object error;
    private boolean success;
    private HashMap<String, String> headers;
    private FullLinkIntervalModel fullLinkIntervalModel;
    private long timeInterval;
    private List<Header> mHeaderList = null;
    private Map<String, String> catExtendMap;
    private String connectionId = null;
    private String waterFullInfo = null;


    /**
     * The builder fields are named differently from the response fields, for example tag from
     * result, businessCode from bodyLength, ip from message and scoreInfo from url. The timing,
     * connection and originalUrl fields are not set here.
     */
    public Response(ResponseData builder) {
        result = builder.body;
        statusCode = builder.statusCode;
        headers = builder.headers;
        isCache = builder.fromCache;
        lastCacheTime = builder.cacheTime;
        rawData = builder.extra;
        success = builder.cacheValid;
        error = builder.error;
        tag = builder.result;
        businessCode = builder.bodyLength;
        tunnel = builder.flags;
        source = builder.type;
        ip = builder.message;
        scoreInfo = builder.url;
        catExtendMap = builder.extras;
    }

    public int businessCode() {
        return businessCode;
    }

    public Map<String, String> getCatExtendMap() {
        return catExtendMap;
    }

    public void setCatExtendMap(Map<String, String> catExtendMap) {
        // A null argument leaves the current map in place; a non-null one is copied, so later
        // edits to the caller's map do not reach this response.
        if (catExtendMap != null) {
            this.catExtendMap = new HashMap<>(catExtendMap);
        }
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getWaterFullInfo() {
        return waterFullInfo;
    }

    public void setWaterFullInfo(String waterFullInfo) {
        this.waterFullInfo = waterFullInfo;
    }

    public Object error() {
        return error;
    }

    public String from() {
        // A source code with no constant, such as 2, gives "?".
        switch (source) {
            case SOURCE_HTTP:
                return "http";
            case SOURCE_TUNNEL:
                return "tunnel";
            case SOURCE_UTN:
                return "utn";
            case SOURCE_WNS:
                return "wns";
            case SOURCE_HTTPS:
                return "https";
            default:
                return "?";
        }
    }

    public String tunnel() {
        switch (tunnel) {
            case TUNNEL_CIP:
                return "cip";
            case TUNNEL_HTTP:
                return "http(shark)";
            case TUNNEL_WNS:
                return "wns";
            case TUNNEL_QUIC:
                return "quic";
            default:
                return "?";
        }
    }

    public List<String> getCookies() {
        String str = headers.get("Set-Cookie");
        if (!TextUtils.isEmpty(str)) {
            // The regex matches the two-character sequence ";,", not either character alone. For
            // example "a=1;,b=2" gives ["a=1", "b=2"]. The fixed-size list returned by
            // Arrays.asList is backed by the array. A null or empty value returns null instead.
            String[] cookieArray = str.split(";,");
            return Arrays.asList(cookieArray);
        } else {
            return null;
        }
    }

    public boolean isCache() {
        return isCache;
    }

    public long lastCacheTime() {
        return lastCacheTime;
    }

    /**
     * type and flags are set to defaults first, then overwritten by source and tunnel below, so
     * the response's own values win. The body, headers and extras are assigned, not copied, so the
     * builder shares them with this response.
     */
    public ResponseData newBuilder() {
        ResponseData builder = new ResponseData(0);
        builder.type = SOURCE_TUNNEL;
        builder.flags = TUNNEL_CIP;
        builder.body = result;
        builder.statusCode = statusCode;
        builder.headers = headers;
        builder.fromCache = isCache;
        builder.cacheTime = lastCacheTime;
        builder.extra = rawData;
        builder.cacheValid = success;
        builder.error = error;
        builder.result = tag;
        builder.bodyLength = businessCode;
        builder.type = source;
        builder.flags = tunnel;
        builder.message = ip;
        builder.url = scoreInfo;
        builder.extras = catExtendMap;
        return builder;
    }

    public String originalUrl() {
        return originalUrl;
    }

    public byte[] rawData() {
        return rawData;
    }

    public byte[] result() {
        return result;
    }

    public String scoreInfo() {
        return scoreInfo;
    }

    public int statusCode() {
        return statusCode;
    }

    public Object tag() {
        return tag;
    }

    public FullLinkIntervalModel getFullLinkIntervalModel() {
        return fullLinkIntervalModel;
    }

    public void setFullLinkIntervalModel(FullLinkIntervalModel fullLinkIntervalModel) {
        this.fullLinkIntervalModel = fullLinkIntervalModel;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * The list is computed once and reused, so later changes to the headers map are not reflected
     * in it. When headers is null or empty the result is null and is not cached, so it is rebuilt
     * on every call.
     */
    public List<Header> getHeaderList() {
        if (mHeaderList != null) {
            return mHeaderList;
        }
        List<Header> headerList = null;
        if (headers != null && headers.size() > 0) {
            List<String> cookie = getCookies();
            // Capacity is the map size plus the cookie count, one more than needed because the
            // Set-Cookie entry itself is skipped. With {A: "1", Set-Cookie: "x;,y"} the capacity
            // is 4 and the list holds A, Set-Cookie x, Set-Cookie y.
            headerList = new ArrayList<Header>(headers.size() + (cookie != null ? cookie.size() : 0));
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (!"Set-Cookie".equals(entry.getKey())) {
                    headerList.add(new Header(entry.getKey(), entry.getValue()));
                }
            }
            // cookies are added one header per value
            if (cookie != null && cookie.size() > 0) {
                for (int i = 0; i < cookie.size(); i++) {
                    headerList.add(new Header("Set-Cookie", cookie.get(i)));
                }
            }
        }
        mHeaderList = headerList;
        return headerList;
    }

    public HashMap<String, String> headers() {
        return headers;
    }

    public boolean isSuccess() {
        return success;
    }
}
