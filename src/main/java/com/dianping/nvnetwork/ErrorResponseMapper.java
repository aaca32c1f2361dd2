/*
 * Adapts a throwable into a failed Response and also fills the monitoring, union-id and
 * command-provider interfaces with inert methods. Callers can use it as an Rx mapping function:
 * the status code is set to -170 and the throwable is stored on the response.
 */
package com.dianping.nvnetwork;

import com.dianping.monitor.PvMonitor;

import dianping.com.nvlinker.UnionIdProvider;

import java.util.HashMap;

import rx.functions.Func1;

public final class ErrorResponseMapper implements com.dianping.monitor.MonitorService, PvMonitor, UnionIdProvider, Func1<Throwable, Response> {
    public final int kind;

    public ErrorResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String getUnionId() {
        // Both branches return NVGlobal.unionid(), so the value of kind never changes the result.
        switch (kind) {
            case 1:
                return NVGlobal.unionid();
            default:
                return NVGlobal.unionid();
        }
    }

    @Override
    public String getCommand(String s) {
        // Gives no command for any key.
        return null;
    }

    @Override
    public void flush() {

    }

    // turns a failure into a response with status code -170
    @Override
    public Response call(Throwable error) {
        // A null error is accepted: printing is skipped, and the response is still built, with a
        // null error.
        if (error != null) {
            error.printStackTrace();
        }
        // Only statusCode and error are set; the Response constructor copies every other field
        // from the builder's defaults.
        ResponseData builder = new ResponseData();
        builder.statusCode = -170;
        builder.error = error;
        return new Response(builder);
    }


    @Override
    public void pv3(long l, String s, int i, int i1, int i2, int i3, int i4, int i5, String s1, int i6) {

    }

    @Override
    public void pv4(long l, String s, int i, int i1, int i2, int i3, int i4, int i5, String s1, String s2, int i6) {

    }

    @Override
    public void pv(long l, String s, int i, int i1, int i2, int i3, int i4, int i5) {

    }

    @Override
    public void pv3(long l, String s, int i, int i1, int i2, int i3, int i4, int i5, String s1) {

    }

    @Override
    public void pv4(long l, String s, int i, int i1, int i2, int i3, int i4, int i5, String s1, String s2) {

    }

    @Override
    public void pvCat(long l, String s, int i, int i1, int i2, int i3, int i4, int i5, int i6, String s1, String s2, int i7, String s3, String s4, String s5, HashMap hashMap, HashMap hashMap1, String s6, String s7) {

    }
}
