/*
 * Assigns negative integer codes to network-related exception classes, keyed by the fully
 * qualified name from Class.getName(). NO_ERROR_CODE is zero, which sets it apart from every
 * mapped code. The static initializer runs once, when the class is first initialized, and fills a
 * fresh ErrorCodeMap held in a local variable.
 */
package com.meituan.metrics.traffic.report;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.AbstractMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public abstract class NetErrorCodes {
    /**
     * Zero marks the no-error case; every code put in the map below is negative.
     */
    public static final int NO_ERROR_CODE = 0;

    static {
        AbstractMap<String, Integer> errorCodeMap = new ErrorCodeMap();
        // The generic Exception takes -599, below every other code, while java.io and java.net
        // failures take -500 to -513 in the order listed.
        errorCodeMap.put(Exception.class.getName(), -599);
        errorCodeMap.put(IOException.class.getName(), -500);
        errorCodeMap.put(SocketException.class.getName(), -501);
        errorCodeMap.put(BindException.class.getName(), -502);
        errorCodeMap.put(ConnectException.class.getName(), -503);
        errorCodeMap.put(HttpRetryException.class.getName(), -504);
        errorCodeMap.put(MalformedURLException.class.getName(), -505);
        errorCodeMap.put(NoRouteToHostException.class.getName(), -506);
        errorCodeMap.put(PortUnreachableException.class.getName(), -507);
        errorCodeMap.put(ProtocolException.class.getName(), -508);
        errorCodeMap.put(SocketTimeoutException.class.getName(), -509);
        errorCodeMap.put(UnknownHostException.class.getName(), -510);
        errorCodeMap.put(UnknownServiceException.class.getName(), -511);
        errorCodeMap.put(URISyntaxException.class.getName(), -512);
        errorCodeMap.put(InterruptedIOException.class.getName(), -513);
        // SSL failures start a separate block at -551, leaving -514 to -550 unassigned, so the
        // base SSLException (-551) and its four subclasses (-552 to -555) stay grouped together.
        errorCodeMap.put(SSLException.class.getName(), -551);
        errorCodeMap.put(SSLHandshakeException.class.getName(), -552);
        errorCodeMap.put(SSLKeyException.class.getName(), -553);
        errorCodeMap.put(SSLPeerUnverifiedException.class.getName(), -554);
        errorCodeMap.put(SSLProtocolException.class.getName(), -555);
    }
}
