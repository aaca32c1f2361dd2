/*
 * Runs the client side of a push protocol carried over a shared tunnel: it logs in with a push
 * token, registers and unregisters command topics, sends heartbeats, and decodes pushed packets
 * into payloads for subscribed callbacks. Outgoing frames are built by sendCommand and posted on
 * RxBus as message 150, while incoming frames reach dispatchCommand, which routes on their second
 * byte to one handler per command id. The single instance shares state through concurrent maps:
 * listeners holds subscriptions per command name, topics tracks each command's registration
 * status, and pendingRegisters holds register requests awaiting a reply. connectionState becomes 1
 * when a login is sent, 2 on a successful reply, and 3 or 0 on errors, and most senders are
 * skipped while isSessionValid returns true. Delayed handler messages 1002, 1003 and 1005 are
 * scheduled and cancelled around logins and server errors.
 */
package com.dianping.sharkpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.StateListener;
import com.dianping.nvnetwork.util.DeviceInfoProvider;
import com.dianping.nvnetwork.util.RxBus;
import com.dianping.nvnetwork.util.ThreadUtil;
import com.meituan.android.common.kitefly.DelayedReportTask;
import com.meituan.android.common.locate.MultiMessageHandler;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.privacy.impl.permission.PermissionHost;
import com.meituan.metrics.DebugCallback;
import com.meituan.miscmonitor.SockMonitorPlugin;
import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

/**
 * Holds one process-wide protocol session, created lazily by getInstance; the constructor reads
 * preferences and the tunnel state and may start a login at once.
 */
public final class SharkPushService {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile SharkPushService instance;
    /**
     * Compared against the optional session key that may trail a single push, where a mismatch
     * yields status -7; also sent as "r" in each heartbeat.
     */
    public final String sessionKey;
    /**
     * Delay in milliseconds used both for message 1002 after a login and for each register
     * request's timeout task. Replaced on login by the "o" value in seconds, with 5 seconds when
     * that value is zero or negative.
     */
    public int heartbeatIntervalMs = 30000;
    /**
     * Delay before message 1003 after each login reply; replaced on success by the "h" value times
     * 1000, so a reply without "h" gives 30000.
     */
    public int pushTimeoutMs = 150000;
    /**
     * Persisted under "spushtoken" so it survives restarts; sent as "t" on login when present, and
     * its 16-bit hash checksum must match the one carried in each push packet.
     */
    public String pushToken;
    /**
     * Sent as "r" in the login request.
     */
    public final String region;
    /**
     * Read once at construction; registerPushToken refuses to log in while it is empty, and
     * heartbeats and tunnel status reports carry it as "u".
     */
    public final String unionId;
    /**
     * Sent as "b" with heartbeats and register requests; overwritten by the 4-byte value at bytes
     * 4 to 7 of every group push.
     */
    public int bizCode;
    public final SharedPreferences prefs;
    /**
     * Created lazily on the first login and reused afterwards for the "n" device info field.
     */
    public DeviceInfoProvider deviceInfoProvider;
    public boolean tunnelAlive;

    // 2. 消息与监听
    public final ArrayBlockingQueue<Long> recentMsgIds;
    /**
     * Maps a command name to its subscriptions; delivery, error fan-out and removeListener all
     * look up by the same name that topics uses as its key.
     */
    public final ConcurrentHashMap<String, List<PushSubscription>> listeners;

    // 3. 状态管理
    public final ConcurrentHashMap<Integer, RegisterTimeoutTask> pendingRegisters;
    /**
     * Registration status per command name: 1 and 4 are resent as a register (moving to 2) after
     * login, 3 marks a successful register, 5 and 7 are resent as an unregister (moving to 6), and
     * an entry is removed once its unregister succeeds.
     */
    public final ConcurrentHashMap<String, CommandState> topics;
    /**
     * Written only through setConnectionState; registerPushToken treats 1 as a login in flight,
     * removeListener sends unregisters directly only in state 2, and sendHeartbeat tries a new
     * login from state 3.
     */
    public final AtomicInteger connectionState;

    // 4. 会话与时间
    public long sessionExpireTime;
    /**
     * Set when a login is sent; handleLoginReply reports the time elapsed since then.
     */
    public long lastRegisterTime;


    /**
     * Runs on ThreadUtil's looper and carries the numbered delayed messages as well as the
     * register timeout tasks.
     */
    public final MultiMessageHandler handler;
    /**
     * Bound to the main looper so runOnMain can hand callbacks for pending subscriptions to the
     * main thread.
     */
    public final Handler mainHandler;
    /**
     * setConnectionState propagates state changes to SharkPushManager only while this is non-null.
     */
    public OneIdCache oneIdCache;

    /**
     * Static last-known tunnel status; 10001 sets the "f" or "c" flag to 1 in login and tunnel
     * status requests, and wakeUpTunnel checks it against 10001 and 10002.
     */
    public static int currentTunnelStatus = 10003;
    /**
     * The tunnel status last sent to the server; a successful login calls sendTunnelStatus only if
     * currentTunnelStatus has moved away from it.
     */
    public static int lastTunnelStatus = 10003;

    /**
     * Order matters: the maps and both handlers exist before the RxBus subscription and the login
     * attempt that may use them.
     */
    public SharkPushService() {
        this.sessionKey = "";
        this.region = "";
        this.bizCode = 0;
        this.pendingRegisters = new ConcurrentHashMap<>();
        this.recentMsgIds = new ArrayBlockingQueue<>(50);
        this.listeners = new ConcurrentHashMap<>();
        this.topics = new ConcurrentHashMap<>();
        this.connectionState = new AtomicInteger(0);
        this.sessionExpireTime = 0L;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.handler = new MultiMessageHandler(this, ThreadUtil.getLooper(), 2);
        this.prefs = NVGlobal.context().getSharedPreferences("shark_push", Context.MODE_PRIVATE);
        // Loads a token saved by an earlier successful login, so the next login can present it as
        // "t".
        this.pushToken = prefs.getString("spushtoken", "");
        this.unionId = NVGlobal.unionid();
        // Subscribed before the tunnel's state is read, so a tunnel that comes up in between is heard.
        RxBus.getInstance().toObservable(Message.class).onBackpressureBuffer().observeOn(Schedulers.io()).subscribe(new PermissionHost(this), new SockMonitorPlugin(6));
        // The tunnel counts as alive when its status is 10000, read either from the global tunnel
        // or from the push client depending on the useGlobalTunnelStatus switch.
        boolean alive = (ConfigManager.getInstance().useGlobalTunnelStatus ?
                NVGlobal.tunnelStatus() :
                SharkPushManager.client.pushState) == 10000;
        this.tunnelAlive = alive;
        // With a live tunnel the login starts immediately; otherwise message 1004 is queued with
        // arg1 0 and arg2 1 for the handler to act on.
        if (this.tunnelAlive) {
            registerPushToken();
            SharkPushUtils.reportPv3(200, 0, "sharkpush/tunnelalready");
        } else {
            handler.sendMessage(handler.obtainMessage(1004, 0, 1));
        }
        // Posts a task built with code 25 and this service onto the handler's looper, after the
        // login decision above.
        handler.post(new TaskRunnable(25, this));
    }

    /**
     * Static helper taking the service; it acts only while isSessionValid is false, that is while
     * push is enabled and no server backoff window is open. From connection state 3 it first tries
     * a new login, then still sends the heartbeat as command 7, numbered from the shared sequence.
     */
    public static void sendHeartbeat(SharkPushService instance) {
        if (!instance.isSessionValid()) {
            if (instance.connectionState.get() == 3) {
                instance.registerPushToken();
            }
            String unionId = instance.unionId;
            SharkPushUtils.logMessage("SharkPushService", "heartbeat  cmd with union id :: " + unionId);
            JSONObject json = new JSONObject();
            try {
                json.put("i", SharkPushUtils.sequence.getAndIncrement());
                json.put("u", unionId);
                json.put("p", NVGlobal.appId());
                json.put("o", 1);
                json.put("a", NVGlobal.appVersion());
                json.put("b", instance.bizCode);
                json.put("r", instance.sessionKey);
                sendCommand((byte) 7, json.toString().getBytes());
                SharkPushUtils.logMessage("SharkPushService", "send heartbeat: " + json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inbound frames carry the command id in byte 1 and a body from byte 2; frames shorter than 2
     * bytes are dropped. Any exception from a handler, such as an index error from a truncated
     * frame, is caught here and only printed, so one bad frame does not stop the receive path.
     */
    public static void dispatchCommand(SharkPushService common, byte[] data) {
        if (data == null || data.length < 2) {
            return;
        }
        try {
            byte cmd = data[1];
            switch (cmd) {
                case 2:
                    common.handleLoginReply(data);
                    break;
                case 4:
                    common.handleRegisterReply(data);
                    break;
                case 8:
                    common.handleHeartbeatReply(data);
                    break;
                case 5:
                    common.handleSinglePush(data);
                    break;
                case 14:
                    SharkPushUtils.logMessage("SharkPushService", "receive activity status : " + new String(data, 2, data.length - 2));
                    break;
                case 9:
                    // A server sniffing probe is answered with command 10 echoing its "i"
                    // sequence; a body that is not JSON is printed and otherwise ignored.
                    String content = new String(data, 2, data.length - 2);
                    SharkPushUtils.logMessage("SharkPushService", "receive server sniffing :" + content);
                    try {
                        common.replyServerSniffing(new JSONObject(content).optInt("i"));
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                case 21:
                    common.handleAckedPush(data);
                    break;
                case 20:
                    common.handleGroupPush(data);
                    break;
                case 15:
                    common.handleServerError(data);
                    break;
                default:
                    SharkPushUtils.logMessage("SharkPushService", "unknown cmd:" + ((int) cmd));
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The unlocked check avoids synchronizing on every call, and the second check inside the lock
     * stops two threads from each constructing a service.
     */
    public static SharkPushService getInstance() {
        if (instance == null) {
            synchronized (SharkPushService.class) {
                if (instance == null) {
                    instance = new SharkPushService();
                }
            }
        }
        return instance;
    }

    /**
     * Acknowledges pushes as command 22, 9 bytes per entry. Example: the single entry 258 -> 0
     * gives the body 00 00 00 00 00 00 01 02 00, the id written big-endian from the last byte
     * backwards. An empty array still sends command 22 with an empty body.
     */
    public static void sendGroupAck(LongSparseArray<Integer> pushStatus) {
        int size = pushStatus.size();
        // each entry: 8-byte push id followed by a 1-byte status
        byte[] body = new byte[size * 9];
        int pos = 0;
        for (int index = 0; index < size; index++) {
            long pushId = pushStatus.keyAt(index);
            byte[] idBytes = new byte[8];
            long value = pushId;
            for (int i = 7; i >= 0; i--) {
                idBytes[i] = (byte) (int) (0xffL & value);
                value >>= 8;
            }
            System.arraycopy(idBytes, 0, body, pos, 8);
            // The status is narrowed to one byte, so a negative status such as -4 goes out as its
            // two's-complement byte 0xFC.
            System.arraycopy(new byte[]{(byte) pushStatus.get(pushId).intValue()}, 0, body, pos + 8, 1);
            pos += 9;
        }
        sendCommand((byte) 22, body);
        SharkPushUtils.logMessage("SharkPushService", "send group ack");
    }

    /**
     * Every outgoing frame is the marker byte 6, the command id, then the body; a null body yields
     * just the two header bytes. Frames leave as RxBus message 150 tagged with arg1 13579 rather
     * than being written to a socket here.
     */
    public static void sendCommand(byte cmd, byte[] body) {
        // two-byte header: 6 and the command id
        byte[] packet = new byte[body != null ? body.length + 2 : 2];
        packet[0] = 6;
        packet[1] = cmd;
        if (body != null) {
            System.arraycopy(body, 0, packet, 2, body.length);
        }
        Message message = new Message();
        message.what = 150;
        message.obj = packet;
        message.arg1 = 13579;
        RxBus.getInstance().post(message);
    }

    /**
     * Posts RxBus message 20000 when the tunnel status is 10001, or 10002 with disableTunnelWakeUp
     * off; because && binds tighter than ||, status 10001 posts regardless of that switch.
     */
    public final synchronized void wakeUpTunnel() {
        int status = currentTunnelStatus;
        if (10001 == status || 10002 == status && !ConfigManager.getInstance().disableTunnelWakeUp) {
            Message message = new Message();
            message.what = 20000;
            message.arg1 = 13579;
            RxBus.getInstance().post(message);
        }
    }

    /**
     * Decodes one push record starting at offset and returns {pushId, status}, or null when data
     * is empty or offset is not positive. Layout: an 8-byte big-endian id, a name-length byte, the
     * command name, then at offset+25+nameLength a 4-byte payload length and the payload. Status 0
     * means delivered, -1 no subscribers, -2 a token checksum mismatch (which also starts a new
     * login) and -4 a duplicate id.
     */
    public final long[] parsePushMessage(int offset, int pushChecksum, byte[] data) {
        if (data.length > 0 && offset > 0) {
            byte[] idBytes = new byte[8];
            System.arraycopy(data, offset, idBytes, 0, 8);
            long pushId = 0L;
            for (int i = 0; i < 8; i++) {
                // The & 0xff keeps sign extension of negative bytes from filling the higher bits
                // of the id with ones.
                pushId = pushId << 8 | idBytes[i] & 0xff;
            }
            // The length byte is signed, so a value of 128 or more reads as negative and the
            // allocation below throws, which dispatchCommand catches.
            byte commandNameLength = data[8 + offset];
            byte[] commandNameBytes = new byte[commandNameLength];
            System.arraycopy(data, offset + 9, commandNameBytes, 0, commandNameLength);
            String commandName = new String(commandNameBytes);
            // 16-bit checksum of the push token
            int localChecksum = pushToken.hashCode();
            int status;
            // Java precedence makes this (h >>> 16) ^ (h & 0xffff), folding the 32-bit hash to 16
            // bits. Example: hash 0x12345678 gives 0x1234 ^ 0x5678 = 0x444C, which must equal the
            // packet's two checksum bytes.
            if (pushChecksum != (localChecksum >>> 16 ^ 0xffff & localChecksum)) {
                registerPushToken();
                status = -2;
            } else if (recentMsgIds.contains(pushId)) {
                // The id is among the last 50 delivered, so the redelivered push is reported as -4
                // and not passed to callbacks.
                status = -4;
            } else {
                List<PushSubscription> subscriptions = listeners.get(commandName);
                if (subscriptions != null && subscriptions.size() > 0) {
                    byte[] payloadLengthBytes = new byte[4];
                    System.arraycopy(data, offset + 25 + commandNameLength, payloadLengthBytes, 0, 4);
                    int payloadLength = SharkPushUtils.readInt(payloadLengthBytes);
                    int payloadStart = offset + 29 + commandNameLength;
                    // Checked before copying, so a negative or oversized length fails with its
                    // value in the message instead of a partial copy.
                    if (payloadLength < 0 || payloadLength > data.length - payloadStart) {
                        throw new IndexOutOfBoundsException("payload length " + payloadLength);
                    }
                    byte[] payload = new byte[payloadLength];
                    System.arraycopy(data, payloadStart, payload, 0, payloadLength);
                    List<PushSubscription> needRemoved = new ArrayList<>();
                    DebugCallback.postDebugData(null);
                    // Subscriptions flagged pending get their callback through runOnMain; the rest
                    // are invoked directly on the current thread.
                    for (PushSubscription subscription : subscriptions) {
                        if (subscription.pending) {
                            runOnMain(new PushDeliveryTask(subscription, payload, 1));
                        } else {
                            subscription.callback.onMessage(subscription.command, payload);
                        }
                    }
                    for (PushSubscription item : needRemoved) {
                        removeListener(item);
                    }
                    // Evicting before offering keeps the bounded queue from rejecting the new id
                    // once it holds 50 entries.
                    if (recentMsgIds.size() >= 50) {
                        recentMsgIds.poll();
                    }
                    recentMsgIds.offer(Long.valueOf(pushId));
                    status = 0;
                } else {
                    status = -1;
                }
            }
            SharkPushUtils.logMessage("SharkPushService",
                    "receive push message:" + pushId + "  " + commandName + " status:" + status + " time:" + System.currentTimeMillis() + " msg:" + new String(data));
            return new long[]{pushId, status};
        }
        return null;
    }

    /**
     * True when push is disabled by config, or when sessionExpireTime lies in the future after a
     * server error; false otherwise. Most senders in this class run only while it returns false.
     */
    public final synchronized boolean isSessionValid() {
        if (!ConfigManager.getInstance().disableSharkPush && (this.sessionExpireTime <= 0 || this.sessionExpireTime < System.currentTimeMillis())) {
            return false;
        }
        return true;
    }

    /**
     * Group push, command 20: bytes 2-3 carry the token checksum, bytes 4-7 the bizCode, and
     * records start at byte 12. Each record is a 4-byte length followed by that many bytes, the
     * length not counting itself; a record at 12 with length 40 puts the next one at 56. All
     * statuses go back in one command 22 ack.
     */
    public final void handleGroupPush(byte[] data) {
        byte[] pushChecksumBytes = new byte[2];
        System.arraycopy(data, 2, pushChecksumBytes, 0, 2);
        char pushChecksum = SharkPushUtils.readChar(pushChecksumBytes);
        byte[] bizCodeBytes = new byte[4];
        System.arraycopy(data, 4, bizCodeBytes, 0, 4);
        this.bizCode = SharkPushUtils.readInt(bizCodeBytes);
        int pos = 8 + 4;
        LongSparseArray<Integer> pushStatus = new LongSparseArray<>();
        while (true) {
            int pos2 = pos;
            if (pos2 >= data.length) {
                break;
            }
            byte[] lenBytes = new byte[4];
            System.arraycopy(data, pos2, lenBytes, 0, 4);
            int expectedLen = SharkPushUtils.readInt(lenBytes);
            pos2 += 4;
            long[] result = parsePushMessage(pos2, pushChecksum, data);
            if (result != null) {
                pushStatus.put(result[0], (int) result[1]);
            }
            pos = pos2 + expectedLen;
        }
        sendGroupAck(pushStatus);
    }

    /**
     * Command 15: sets state 3, then reads "t" as a retry delay in seconds and "c" as an error
     * code. The delay opens a backoff window through sessionExpireTime, every subscription is told
     * of the error, messages 1002 and 1003 are cancelled and 1005 is posted 10 ms after the window
     * closes. Example: t = 60 puts the expiry 60000 ms ahead and posts 1005 after 60010 ms, when
     * isSessionValid has turned false again.
     */
    public final void handleServerError(byte[] data) {
        setConnectionState(3);
        String errMsg = new String(data, 2, data.length - 2);
        try {
            JSONObject json = new JSONObject(errMsg);
            json.optInt("i", 0);
            // getInt throws when "t" or "c" is missing, so such a reply leaves only the state
            // change above and schedules nothing.
            int retryAfter = json.getInt("t");
            int errSubCode = json.getInt("c");
            this.sessionExpireTime = (retryAfter * 1000) + System.currentTimeMillis();
            for (String topic : listeners.keySet()) {
                List<PushSubscription> subscriptions = listeners.get(topic);
                if (subscriptions != null && subscriptions.size() > 0) {
                    for (PushSubscription subscription : subscriptions) {
                        if (subscription.pending) {
                            runOnMain(new DelayedReportTask(subscription, errSubCode, retryAfter, 4));
                        } else {
                            subscription.callback.onError(errSubCode, subscription.command,
                                    "Server connection error， retry after " + retryAfter);
                        }
                    }
                }
            }
            this.handler.removeMessages(1003);
            this.handler.removeMessages(1002);
            this.handler.sendEmptyMessageDelayed(1005, (retryAfter * 1000) + 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command 21 carries the same record list as a group push but starts at byte 8 and reads no
     * bizCode; the ack is sent once the position reaches the end, even when no record was parsed.
     */
    public final void handleAckedPush(byte[] data) {
        byte[] pushChecksumBytes = new byte[2];
        System.arraycopy(data, 2, pushChecksumBytes, 0, 2);
        char pushChecksum = SharkPushUtils.readChar(pushChecksumBytes);
        LongSparseArray<Integer> pushStatus = new LongSparseArray<>();
        int pos = 8;
        while (true) {
            int pos2 = pos;
            if (pos2 >= data.length) {
                sendGroupAck(pushStatus);
                return;
            }
            byte[] lenBytes = new byte[4];
            System.arraycopy(data, pos2, lenBytes, 0, 4);
            int expectedLen = SharkPushUtils.readInt(lenBytes);
            long[] result = parsePushMessage(pos2 + 4, pushChecksum, data);
            if (result != null) {
                pushStatus.put(result[0], (int) result[1]);
            }
            // The extra 4 skips the length field itself, matching the group push layout.
            pos = pos2 + (expectedLen + 4);
        }
    }

    /**
     * Command 8: "s" defaults to 1, so a reply without it takes the error path. 0 sets state 2, -1
     * starts a new login, -3 sets state 3, and any other code is only logged.
     */
    public final void handleHeartbeatReply(byte[] data) {
        String msg = new String(data, 2, data.length - 2);
        try {
            JSONObject json = new JSONObject(msg);
            int errCode = json.optInt("s", 1);
            SharkPushUtils.logMessage("SharkPushService", "receive heartbeat :" + msg);
            if (errCode == 0) {
                setConnectionState(2);
            } else {
                SharkPushUtils.logMessage("SharkPushService",
                        "heartbeat error code:" + errCode + " msg:" + json.optString("errormsg"));
                if (errCode == -1) { // reregister needed
                    registerPushToken();
                } else if (errCode == -3) {
                    setConnectionState(3);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command 5 carries one push: checksum at bytes 2-3, id at 4-11, name length at 12, name from
     * 13, then a 2-byte payload length at nameLength+29 and the payload at nameLength+31. Unlike a
     * group record it may end with a session key, and it answers with its own feedback frame
     * rather than a group ack.
     */
    public final void handleSinglePush(byte[] data) {
        byte[] pushChecksumBytes = new byte[2];
        System.arraycopy(data, 2, pushChecksumBytes, 0, 2);
        char pushChecksum = SharkPushUtils.readChar(pushChecksumBytes);
        byte[] idBytes = new byte[8];
        System.arraycopy(data, 4, idBytes, 0, 8);
        long pushId = 0;
        for (int i = 0; i < idBytes.length; i++) {
            pushId <<= 8;
            pushId |= (idBytes[i] & 0xFF);
        }
        int commandNameLength = data[12];
        byte[] commandNameBytes = new byte[commandNameLength];
        System.arraycopy(data, 13, commandNameBytes, 0, commandNameLength);
        String commandName = new String(commandNameBytes);
        int status = 0;
        // 16-bit checksum of the push token
        int localChecksum = pushToken.hashCode();
        // Same 16-bit fold as in parsePushMessage written the other way round; both give equal
        // values because h >>> 16 already fits in 16 bits.
        int localChecksum2 = (localChecksum ^ (localChecksum >>> 16)) & 65535;
        if (pushChecksum != localChecksum2) {
            registerPushToken();
            status = -2;
        } else {
            if (recentMsgIds.contains(pushId)) {
                status = -4;
            } else {
                List<PushSubscription> subscriptions2 = listeners.get(commandName);
                if (subscriptions2 == null || subscriptions2.size() <= 0) {
                    status = -1;
                } else {
                    byte[] payloadLengthBytes = new byte[2];
                    System.arraycopy(data, commandNameLength + 29, payloadLengthBytes, 0, 2);
                    // Read as a char, so the length is unsigned and can reach 65535.
                    char payloadLength = SharkPushUtils.readChar(payloadLengthBytes);
                    byte[] payload = new byte[payloadLength];
                    int pos = commandNameLength + 31;
                    System.arraycopy(data, pos, payload, 0, payloadLength);
                    try {
                        // an optional session key may follow the payload
                        int sessionKeyPos = pos + payloadLength;
                        // A zero key length means no key; a present key that differs from
                        // sessionKey turns the status to -7 and suppresses delivery. Errors while
                        // reading it are printed and leave the status as it was.
                        if (data.length > sessionKeyPos) {
                            byte sessionKeyLength = data[sessionKeyPos];
                            if (sessionKeyLength != 0) {
                                byte[] sessionKeyBytes = new byte[sessionKeyLength];
                                System.arraycopy(data, sessionKeyPos + 1, sessionKeyBytes, 0, sessionKeyLength);
                                if (!new String(sessionKeyBytes).equals(this.sessionKey)) {
                                    status = -7;
                                }
                            }
                        }
                    } catch (Throwable tr) {
                        tr.printStackTrace();
                    }
                    // Only a status still at 0 delivers the payload and records the id as seen.
                    if (status == 0) {
                        List<PushSubscription> needRemoved = new ArrayList<>();
                        DebugCallback.postDebugData(null);
                        for (PushSubscription subscription : subscriptions2) {
                            if (subscription.pending) {
                                runOnMain(new PushDeliveryTask(subscription, payload, 0));
                            } else {
                                subscription.callback.onMessage(subscription.command, payload);
                            }
                        }
                        for (PushSubscription item : needRemoved) {
                            removeListener(item);
                        }
                        if (recentMsgIds.size() >= 50) {
                            recentMsgIds.poll();
                        }
                        recentMsgIds.offer(Long.valueOf(pushId));
                    }
                }
            }
        }
        SharkPushUtils.logMessage("SharkPushService",
                "receive push message:" + pushId + "  " + commandName + " status:" + status + " time:" + System.currentTimeMillis() + " msg:" + new String(data));
        // The feedback frame, command 6, reports the outcome of every push including failures, but
        // only while isSessionValid is false.
        if (!isSessionValid()) {
            SharkPushUtils.logMessage("SharkPushService", "pushFeedback cmd: " + commandName + "  pushMsgId: " + pushId);
            JSONObject json = new JSONObject();
            try {
                json.put("p", pushId);
                json.put("c", commandName);
                json.put("s", status);
                sendCommand((byte) 6, json.toString().getBytes());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command 2 answers the login sent by registerPushToken; message 1002 is cancelled first for
     * success and failure alike. On success the new token is stored and persisted, timing values
     * are adopted, state becomes 2, and topics awaiting register or unregister are batched and
     * resent. Every parsed reply reschedules message 1003 after pushTimeoutMs.
     */
    public final void handleLoginReply(byte[] data) {
        this.handler.removeMessages(1002);
        String msg = new String(data, 2, data.length - 2);
        int timeMs = (int) (System.currentTimeMillis() - lastRegisterTime);
        try {
            JSONObject json = new JSONObject(msg);
            int errCode = json.optInt("s", 1);
            if (errCode == 0) {
                String pushToken = json.optString("t");
                this.pushToken = pushToken;
                SharkPushUtils.logMessage("SharkPushService", "register pushtoken success:" + pushToken);
                prefs.edit().putString("spushtoken", pushToken).apply();
                pushTimeoutMs = json.optInt("h", 30) * 1000;
                json.optLong("e");
                int timeoutSeconds = json.optInt("o", 30);
                // Example: "o" = 20 gives 20000 ms, zero or a negative value falls back to 5000
                // ms, and a missing "o" gives 30000 ms.
                heartbeatIntervalMs = (timeoutSeconds <= 0 ? 5 : timeoutSeconds) * 1000;
                setConnectionState(2);
                boolean first = true;
                boolean unRegFirst = true;
                StringBuilder commands = new StringBuilder();
                StringBuilder unRegCommands = new StringBuilder();
                // Statuses 1 and 4 join a "|"-separated register batch and move to 2, while 5 and
                // 7 join the unregister batch and move to 6. Example: topics a at 1 and b at 4
                // produce the single register request "a|b".
                for (CommandState topic : topics.values()) {
                    if (topic.status == 1 || topic.status == 4) {
                        topic.status = 2;
                        if (first) {
                            first = false;
                        } else {
                            commands.append("|");
                        }
                        commands.append(topic.command);
                    }
                    if (topic.status == 5 || topic.status == 7) {
                        topic.status = 6;
                        if (unRegFirst) {
                            unRegFirst = false;
                        } else {
                            unRegCommands.append("|");
                        }
                        unRegCommands.append(topic.command);
                    }
                }
                String cmds = commands.toString();
                if (!TextUtils.isEmpty(cmds)) {
                    sendRegisterCommand(1, cmds);
                }
                String unRegCmds = unRegCommands.toString();
                if (!TextUtils.isEmpty(unRegCmds)) {
                    sendRegisterCommand(0, unRegCmds);
                }
                SharkPushUtils.reportPv3(200, timeMs, "sharkpush/login");
                // A tunnel status change recorded since this login was sent is reported now that
                // the session is up.
                if (currentTunnelStatus != lastTunnelStatus) {
                    sendTunnelStatus();
                }
                this.handler.removeMessages(1003);
                this.handler.sendEmptyMessageDelayed(1003, this.pushTimeoutMs);
            } else {
                // Error -3 selects state 3, from which sendHeartbeat tries a new login; any other
                // error resets to state 0.
                if (errCode == -3) {
                    setConnectionState(3);
                } else {
                    setConnectionState(0);
                }
                String errMsg = json.optString("e");
                SharkPushUtils.logMessage("SharkPushService", "register pushtoken error:" + errMsg);
                SharkPushUtils.reportPv4(errCode - 100, timeMs,
                        "sharkpush/login", "error:" + errMsg);
                this.handler.removeMessages(1003);
                this.handler.sendEmptyMessageDelayed(1003, pushTimeoutMs);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            String stack;
            try {
                e.printStackTrace(printWriter);
                stack = writer.toString();
            } finally {
                printWriter.close();
            }
            // A reply that is not JSON is reported as -100 with the stack trace as text; the state
            // is left as it was and no 1003 is scheduled.
            SharkPushUtils.reportPv4(-100,
                    timeMs, "sharkpush/login", "error:" + stack);
        }
        // Posts the resulting connection state on every path, including the failure ones.
        DebugCallback.postDebugData(connectionState.get());
    }


    /**
     * Command 4 answers a sendRegisterCommand request, matched by "i" against pendingRegisters; an
     * id with no pending entry, such as a reply arriving after its timeout, is ignored. Removing
     * the entry and its posted callback keeps the delayed task from running. "c" holds a JSON
     * string mapping each command to its own code, with -9 assumed for a command it omits.
     */
    public final void handleRegisterReply(byte[] data) {
        String msg = new String(data, 2, data.length - 2);
        try {
            JSONObject json = new JSONObject(msg);
            int pushMsgId = json.optInt("i");
            JSONObject status = new JSONObject(json.optString("c", "{}"));
            RegisterTimeoutTask task = pendingRegisters.remove(Integer.valueOf(pushMsgId));
            if (task == null) {
                return;
            }
            int action = task.action;
            String command = task.commands;
            int timeCost = (int) (System.currentTimeMillis() - task.startTime);
            handler.removeCallbacks(task);
            int statusCode = json.optInt("s", 1);
            // Overall code 0 is reported as 200 and any other code c as c - 100; for example -3
            // becomes -103.
            SharkPushUtils.reportPv4(statusCode == 0 ? 200 : statusCode - 100, timeCost,
                    "sharkpush/register",
                    statusCode == 0 ? "command:" + command + " action:" + action :
                            "command:" + command + " action:" + action + " error:" + json.optString("e"));
            // The command string is the "|"-joined batch sent earlier, split back into single
            // names.
            String[] commands = command.split("\\|");
            // Action 1 is a register reply and only touches entries whose isDone() is false; any
            // other action is an unregister reply and only touches entries whose isDone() is true.
            // Failed registers end at status 4 and failed unregisters at 7, the values
            // handleLoginReply resends after the next login.
            if (action == 1) {
                SharkPushUtils.logMessage("SharkPushService", "register command:" + command + "  statuscode:" + statusCode);
                for (String cmd : commands) {
                    CommandState entry = topics.get(cmd);
                    if (entry != null && !entry.isDone()) {
                        if (statusCode == 0) {
                            setConnectionState(2);
                            int cmdStatus = status.optInt(cmd, -9);
                            if (cmdStatus == 0) {
                                entry.status = 3;
                            } else {
                                entry.status = 4;
                                notifyRegisterFailure(-1001, cmd, "register push failed: code:" + cmdStatus);
                            }
                        } else if (statusCode == -1) {
                            entry.status = 4;
                            registerPushToken();
                        } else if (statusCode == -2) {
                            entry.status = 4;
                            registerPushToken();
                        } else if (statusCode == -3) {
                            entry.status = 4;
                            setConnectionState(3);
                            notifyRegisterFailure(-1003, cmd, "Server connection unknown error, retrying");
                        } else if (statusCode == -5) {
                            entry.status = 4;
                            notifyRegisterFailure(-1001, cmd, "register push failed:" + json.optString("e"));
                        } else {
                            entry.status = 4;
                            notifyRegisterFailure(-1004, cmd, "Unknown error, retrying");
                        }
                    }
                }
            } else {
                SharkPushUtils.logMessage("SharkPushService", "unregister command success:" + command);
                for (String cmd : commands) {
                    CommandState entry = topics.get(cmd);
                    if (entry != null && entry.isDone()) {
                        if (statusCode == 0) {
                            setConnectionState(2);
                            int cmdStatus = status.optInt(cmd, -9);
                            if (cmdStatus == 0) {
                                // A successful unregister drops the topic entry entirely.
                                topics.remove(cmd);
                            } else {
                                entry.status = 7;
                            }
                        } else if (statusCode == -1) {
                            entry.status = 7;
                            registerPushToken();
                        } else if (statusCode == -2) {
                            entry.status = 7;
                            registerPushToken();
                        } else if (statusCode == -3) {
                            entry.status = 7;
                            setConnectionState(3);
                        } else {
                            entry.status = 7;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            String stack;
            try {
                e.printStackTrace(printWriter);
                stack = writer.toString();
            } finally {
                printWriter.close();
            }
            // Failures here carry no timing, so the report uses 0 for the elapsed time.
            SharkPushUtils.reportPv4(
                    -100, 0, "sharkpush/register", stack);
        }
    }

    /**
     * Sends command 3 with a fresh id, the action (1 for register, 0 for unregister as used here)
     * and the "|"-joined names, recording a RegisterTimeoutTask under that id. The task is posted
     * after heartbeatIntervalMs, and handleRegisterReply removes it if the reply comes first.
     * Nothing is sent or recorded while isSessionValid is true.
     */
    public final void sendRegisterCommand(int action, String commands) {
        if (!isSessionValid()) {
            SharkPushUtils.logMessage("SharkPushService", "registerPushCmd  cmd:" + commands + "  action:" + action);
            final int id = SharkPushUtils.sequence.getAndIncrement();
            RegisterTimeoutTask task = new RegisterTimeoutTask(this, commands, id, action);
            pendingRegisters.put(id, task);
            JSONObject json = new JSONObject();
            try {
                json.put("i", id);
                json.put("a", action);
                json.put("c", commands);
                json.put("b", bizCode);
                sendCommand((byte) 3, json.toString().getBytes());
                handler.postDelayed(task, heartbeatIntervalMs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports a register failure to every subscription of the command, through runOnMain for
     * pending ones; if the list is empty afterwards, the topic entry is dropped too.
     */
    public final void notifyRegisterFailure(int type, String command, String msg) {
        List<PushSubscription> subscriptions = listeners.get(command);
        if (subscriptions != null && subscriptions.size() > 0) {
            List<PushSubscription> needRemoved = new ArrayList<>();
            for (PushSubscription subscription : subscriptions) {
                if (subscription.pending) {
                    runOnMain(new androidx.emoji2.text.h(type, 4, subscription, msg));
                } else {
                    subscription.callback.onError(type, subscription.command, msg);
                }
            }
            for (PushSubscription item : needRemoved) {
                subscriptions.remove(item);
            }
            if (subscriptions.isEmpty()) {
                topics.remove(command);
            }
        }
    }

    /**
     * Sends the login request, command 1. Returns early while isSessionValid is true, while
     * unionId is empty, or while state 1 shows a login already in flight; being synchronized, two
     * threads cannot both pass that check before the state is set. Topic statuses are refreshed
     * from the subscriptions first, so handleLoginReply can resend them.
     */
    public final synchronized void registerPushToken() {
        if (isSessionValid()) {
            return;
        }
        if (TextUtils.isEmpty(this.unionId)) {
            SharkPushUtils.logMessage("SharkPushService", "registerPushToken  unionid is empty!!");
            return;
        }
        if (this.connectionState.get() == 1) {
            return;
        }
        updateTopicStates();
        this.lastRegisterTime = System.currentTimeMillis();
        SharkPushUtils.logMessage("SharkPushService", "start registerPushToken.");
        if (this.deviceInfoProvider == null) {
            this.deviceInfoProvider = new DeviceInfoProvider(NVGlobal.context());
        }
        JSONObject json = new JSONObject();
        try {
            json.putOpt("i", SharkPushUtils.sequence.getAndIncrement());
            json.putOpt("v", "6.0");
            if (!TextUtils.isEmpty(this.pushToken)) {
                json.putOpt("t", this.pushToken);
            }
            // Recording the status sent with this login lets handleLoginReply detect a change that
            // happens while the login is pending.
            lastTunnelStatus = currentTunnelStatus;
            json.putOpt("f", currentTunnelStatus == 10001 ? 1 : 0);
            json.putOpt("p", NVGlobal.appId());
            json.putOpt("u", this.unionId);
            json.putOpt("n", this.deviceInfoProvider.getDeviceInfo());
            json.putOpt("o", 1);
            json.putOpt("a", NVGlobal.appVersion());
            json.putOpt("r", this.region);
            SharkPushUtils.logMessage("sp_token", json.toString());
            sendCommand((byte) 1, json.toString().getBytes());
            setConnectionState(1);
            DebugCallback.postDebugData(connectionState.get());
            // Message 1002 is replaced rather than added, and handleLoginReply removes it when any
            // reply arrives.
            this.handler.removeMessages(1002);
            this.handler.sendEmptyMessageDelayed(
                    1002,
                    this.heartbeatIntervalMs
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers a server probe with command 10 carrying the probe's own sequence, skipped while
     * isSessionValid is true.
     */
    public final void replyServerSniffing(int sequence) {
        if (!isSessionValid()) {
            SharkPushUtils.logMessage("SharkPushService", "replyServerSniffing  id" + sequence);
            JSONObject json = new JSONObject();
            try {
                json.put("i", sequence);
                sendCommand((byte) 10, json.toString().getBytes());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Derives each topic's status from the first non-null subscription of its command: enabled
     * gives 3, otherwise isDone() true gives 5 and false gives 1. Topics without a subscription
     * list keep their status.
     */
    public final void updateTopicStates() {
        for (CommandState command : topics.values()) {
            List<PushSubscription> list = listeners.get(command.command);
            if (list != null) {
                for (PushSubscription push : list) {
                    if (push != null) {
                        if (push.enabled) {
                            command.status = 3;
                            break;
                        } else if (command.isDone()) {
                            command.status = 5;
                            break;
                        } else {
                            command.status = 1;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the task inline when already on the main thread, avoiding a post; otherwise queues it
     * on mainHandler.
     */
    public final void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Reports the tunnel state as command 13, with "c" 1 only for status 10001, and records it as
     * lastTunnelStatus so the login reply does not report it again.
     */
    public final void sendTunnelStatus() {
        if (!isSessionValid()) {
            try {
                JSONObject json = new JSONObject();
                json.put("i", SharkPushUtils.sequence.getAndIncrement());
                json.put("c", currentTunnelStatus == 10001 ? 1 : 0);
                json.put("f", 1);
                json.put("u", this.unionId);
                sendCommand((byte) 13, json.toString().getBytes());
                lastTunnelStatus = currentTunnelStatus;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No-op when the state is unchanged. Otherwise, while oneIdCache is set,
     * SharkPushManager.enabled follows whether the new state is 2, and every StateListener is told
     * only when that flag actually flips; moving among 0, 1 and 3 notifies nobody.
     */
    public final void setConnectionState(int newState) {
        if (this.connectionState.get() != newState) {
            this.connectionState.set(newState);
            if (this.oneIdCache != null) {
                AtomicBoolean b = SharkPushManager.enabled;
                boolean isEnabled = newState == 2;
                if (b.get() != isEnabled) {
                    b.set(newState == 2);
                    Iterator<?> it = SharkPushManager.listeners.iterator();
                    while (it.hasNext()) {
                        ((StateListener) it.next()).onStateChanged(b.get());
                    }
                }
            }
        }
    }

    /**
     * Ignored for enabled subscriptions. When this is the last subscription of its command, a
     * topic at status 3, 5 or 7 is unregistered at once in state 2, or else marked 5 with a tunnel
     * wake-up so the next login resends it; a topic at any other status is simply dropped. The
     * subscription then leaves its list, and an emptied list leaves listeners.
     */
    public final void removeListener(PushSubscription subscription) {
        if (subscription.enabled) {
            return;
        }
        List<PushSubscription> subscriptions = listeners.get(subscription.command);
        if (subscriptions != null) {
            if (subscriptions.isEmpty() || (subscriptions.size() == 1 && subscriptions.get(0) == subscription)) {
                if (topics.containsKey(subscription.command)) {
                    CommandState command = topics.get(subscription.command);
                    if (command.status == 3 ||
                            command.status == 5 ||
                            command.status == 7) {
                        if (this.connectionState.get() == 2) {
                            sendRegisterCommand(0, subscription.command);
                        } else {
                            command.status = 5;
                            wakeUpTunnel();
                        }
                    } else {
                        topics.remove(subscription.command);
                    }
                }
            }
            subscriptions.remove(subscription);
            if (subscriptions.isEmpty()) {
                listeners.remove(subscription.command);
            }
        }
    }
}
