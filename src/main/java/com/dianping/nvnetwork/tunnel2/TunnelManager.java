/*
 * Runs requests over the tunnel as an HttpExecutor. exec wraps each request in an Observable whose
 * subscription is handled by TunnelSubscribe. Delayed work from every instance is posted to one
 * background HandlerThread started once at class load. The constructor passes device details to
 * the inherited secureManager and registers a TunnelEncryptListener so key events can release this
 * manager's waiting tasks. buildResponse turns a finished result into a Response.
 */
package com.dianping.nvnetwork.tunnel2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;
import com.dianping.nvnetwork.http.HttpExecutor;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import rx.Observable;

public final class TunnelManager extends BaseTunnelManager implements HttpExecutor {

    /**
     * Static and shared: all managers post to the same thread, so their delayed callbacks run one
     * at a time.
     */
    public static final Handler handler;
    static {
        HandlerThread v_handler_thread = new HandlerThread("nio_tunnel_handler");
        v_handler_thread.start();
        handler = new Handler(v_handler_thread.getLooper());
    }

    public int state = -1;
    /** The pooled tunnels; closeTask, when set, is the pending switch-off of the pool (TaskRunnable kind 15). */
    public TunnelPool tunnelPool;
    public Runnable closeTask;
    public AckTimeoutListener listener;

    public TunnelManager(Context ctx)  {
        super(ctx);
        String model = Build.MODEL, api_level = String.valueOf(Build.VERSION.SDK_INT), sz = "";
        if(ctx.getResources() != null && ctx.getResources().getDisplayMetrics() != null)
            sz = (String.valueOf(ctx.getResources().getDisplayMetrics().heightPixels)) + "*" + (String.valueOf(ctx.getResources().getDisplayMetrics().widthPixels));
        secureManager.setDeviceInfo(model, api_level, "android", sz);
        secureManager.addOnSocketSecureManagerEventLisenter(new TunnelEncryptListener(this));
    }

    /**
     * Headers are built only when c_3 is non-null, copying each key with optString. a_3 becomes
     * the status code, and any a_3 of zero or below marks the response as an error that is not
     * cache-valid. For example, -151 gives error "error", while 200 gives no error and cacheValid
     * true.
     */
    public static Response buildResponse(androidx.media3.common.util.n _result) {
        HashMap m_header_map = null;
        if((_result).c_3 != null) {
            m_header_map = new HashMap();
            // c_3 must be a JSONObject here, or the cast throws.
            Iterator v_keys = ((JSONObject) _result.c_3).keys();
            while(v_keys.hasNext()) {
                String v_sub_key = (String) v_keys.next();
                m_header_map.put(v_sub_key, ((JSONObject) _result.c_3).optString(v_sub_key));
            }
        }
        ResponseData v_data = new ResponseData();
        v_data.statusCode = _result.a_3;
        v_data.body = (byte[]) _result.d;
        v_data.headers = m_header_map;
        v_data.error = _result.a_3 <= 0? "error": null;
        v_data.cacheValid = _result.a_3 > 0 ;
        return new Response(v_data);
    }

    @Override
    public Observable<Response> exec(Request _request) {
        // Nothing is sent until subscription; each subscribe calls the same TunnelSubscribe
        // instance.
        return Observable.create(new TunnelSubscribe(this, _request));
    }

    @Override
    public void postDelayed(Runnable _runnable, long _delay) {
        handler.postDelayed(_runnable, _delay);
    }

    @Override
    public void removeCallback(Runnable _runnable) {
        // Removes only pending posts of this exact Runnable from the shared handler.
        handler.removeCallbacks(_runnable);
    }
}
