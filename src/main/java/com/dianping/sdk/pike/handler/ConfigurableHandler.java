/*
 * Extends the base packet handler with an integer mode that switches how retries, failed answers,
 * action names and error codes are handled. The constructors all funnel into one that stores the
 * client, payload type, label, error code and logger, and then set mode: the given value, 1 for
 * the two-argument HeartbeatPacket form, 3 when a label and code are passed, 0 otherwise. Retries
 * are rescheduled through the logger's target client until the request's retry limit is passed. In
 * mode 3 an answer that parses to null becomes a failure that is dispatched on the client's
 * executor through a DispatchTask.
 */
package com.dianping.sdk.pike.handler;

import com.dianping.sdk.pike.packet.BasePacket;
import com.dianping.sdk.pike.packet.HeartbeatPacket;
import com.dianping.sdk.pike.packet.Packet;
import com.dianping.sdk.pike.packet.RequestPacket;
import com.dianping.sdk.pike.packet.SyncPacket;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.PikeRequest;
import com.dianping.sdk.pike.util.JsonUtil;
import com.dianping.sdk.pike.util.Base64Table;
import com.google.gson.Gson;
import com.meituan.android.common.unionid.oneid.log.Logger;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.util.LinkedHashSet;

public class ConfigurableHandler extends BaseHandler {
    public int mode; // 选择各重写方法所用的变体
    public final Logger logger; // 日志记录器

    public ConfigurableHandler(PikeClient client, Class<?> responseClass, Logger logger, int mode) {
        this(client, responseClass, logger);
        this.mode = mode;
    }

    public ConfigurableHandler(PikeClient client, Logger logger) {
        this(client, HeartbeatPacket.class, logger);
        this.mode = 1;
        final LinkedHashSet<String> cache = new LinkedHashSet<>(1000);
    }

    public ConfigurableHandler(PikeClient client, Class<?> responseClass, Logger logger) {
        // -65 is the code that handleResponse treats as unset and replaces with getErrorCode; mode
        // is left at its default of 0.
        this(client, responseClass, "", -65, logger, (byte) 0);
    }

    public ConfigurableHandler(PikeClient client, Class<?> responseClass, String action, int error, Logger logger) {
        this(client, responseClass, action, error, logger, (byte) 0);
        this.mode = 3;
    }

    @Override
    public final void handleRetry(PikeRequest session, androidx.media3.decoder.d data) {
        // The count is raised before the comparison, so with maxRetries 3 the calls that bring it
        // to 1, 2 and 3 schedule a retry and the fourth falls through to the base handling; with
        // no logger, a retry within the limit is counted but nothing is scheduled.
        if (++session.retryCount <= session.maxRetries) {
            if (logger != null) {
                ((PikeClient) logger.target).execute(new androidx.core.app.b(21, logger, session, false));
            }
            return;
        }
        super.handleRetry(session, data);
    }

    @Override
    public void handleResponse(PikeRequest request, Packet response) {
        switch (mode) {
            case 3:
                Class<?> clazz = payloadType;
                Gson gson;
                gson = JsonUtil.gson;
                String dataText = response.dataText;
                Object body2;
                // Gson returns null for empty or null text, and such a null result is what the
                // failure path below reports.
                body2 = gson.fromJson(dataText, clazz);
                if (body2 instanceof BasePacket) {
                    ((BasePacket) body2).rawJson = dataText;
                }
                // A parsed answer is checked as the base checks every answer: by its status.
                if (body2 != null) {
                    super.handleResponse(request, response);
                    return;
                }
                String actionName = label;
                if (N.y(actionName)) {
                    actionName = getActionName(request);
                }
                int code = errorCode;
                // -65 is the default code from the three-argument constructor, so it is replaced
                // by the code the current mode supplies.
                if (code == -65) {
                    code = getErrorCode(request);
                }
                String failMsg = actionName.concat(" failed, reason: server status err.");
                // Without a request, onFailed cannot be called, so the error is only logged and
                // reported.
                if (request == null) {
                    String errorMsg = "pike session is null, successMsg: " + null + ", failedMsg: " + failMsg + "errCode: " + code;
                    P.B("BaseHandler", errorMsg);
                    Base64Table.reportPv("pike_err", -4, "", errorMsg, 0, 0, 100);
                    return;
                } else {
                    // The failure is delivered on the client's executor rather than inline; the
                    // task records the code and then calls client.onFailed.
                    DispatchTask dispatchTask = new DispatchTask(this, request, code, failMsg);
                    client.execute(dispatchTask);
                    return;
                }
            default:
                super.handleResponse(request, response);
                return;
        }
    }

    @Override
    public String getActionName(PikeRequest request) {
        int i = mode;
        if (i == 1) {
            return "fetch messages";
        }
        // Modes 0, 2 and 4 read the request packet, so the request must be non-null there; only
        // mode 4 with a SyncPacket gets a name, with syncAction 0 giving "begin sync" and any
        // other value "end sync", and every other case gets an empty name.
        if (i == 0 || i == 2 || i == 4) {
            RequestPacket requestPacket = request.packet;
            return i == 4 ? requestPacket instanceof SyncPacket ? ((SyncPacket) requestPacket).syncAction == 0 ? "begin sync" : "end sync" : "" : "";
        }
        return super.getActionName(request);
    }

    @Override
    public int getErrorCode(PikeRequest request) {
        int i = mode;
        if (i == 0 || i == 2 || i == 4) {
            RequestPacket requestPacket = request.packet;
            // Mirrors getActionName: a mode-4 sync request maps begin to -80 and end to -81, and
            // every other case in these modes keeps -65.
            return i == 4 ? requestPacket instanceof SyncPacket ? ((SyncPacket) requestPacket).syncAction == 0 ? -80 : -81 : -65 : -65;
        }
        return super.getErrorCode(request);
    }

    public ConfigurableHandler(PikeClient client, Class<?> responseType, String reportType, int adminId, Logger logger, byte flags) {
        super(client, responseType, reportType, adminId);
        this.logger = logger;
    }
}
