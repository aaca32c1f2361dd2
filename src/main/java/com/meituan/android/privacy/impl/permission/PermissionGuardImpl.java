/*
 * Combines several unrelated behaviours, chosen by the constructor's mode, which decides what the
 * shared primary and secondary fields hold: a selection layout (mode 1), a pointer change lookup
 * (mode 2), a lock with a list (mode 3), an application context with a list (mode 4), and a packet
 * logger that answers loopback packets (mode 5). The permission methods cast primary to
 * PermissionGuard and route checks and requests through it. They hand background work to a Jarvis
 * executor and post UI work to its main handler. The static pendingCallback allows one permission
 * dialog at a time: showPermissionDialog claims it, notifyResult releases it, and refused calls
 * are recorded per activity in the map held by secondary. onPermissionRationale and
 * onPermissionResult cooperate through static PermissionRegistry state: a requesting flag, a
 * delayed message handler and a cached dialog.
 */
package com.meituan.android.privacy.impl.permission;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.o;
import androidx.compose.foundation.text.selection.m;
import androidx.compose.ui.input.pointer.s;
import androidx.room.x;

import com.android.meituan.multiprocess.PermissionStorageKeys;
import com.dianping.nvnetwork.shark.monitor.WeakReferenceHolder;
import com.dianping.nvtunnelkit.core.ThreadHandler;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.privacy.impl.config.PermissionConfig;
import com.meituan.android.privacy.interfaces.IPermissionCallback;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.android.privacy.interfaces.PrivacyModeListener;
import com.meituan.android.yoda.horn.PointerEventData;
import com.meituan.passport.otherlogintype.PendingRequest;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.permissionner.PermissionRegistry;
import com.xiaomi.push.P0;
import com.xiaomi.push.W0;
import com.xiaomi.push.X0;
import com.xiaomi.push.b1;
import com.xiaomi.push.g1;
import com.xiaomi.push.l0;
import com.xiaomi.push.o0;
import com.xiaomi.push.service.S;
import com.xiaomi.push.service.w0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class PermissionGuardImpl implements IPermissionGuard, com.meituan.android.privacy.interfaces.def.permission.PermissionResultListener, b1, g1 {
    /**
     * Fixed by the constructor. It selects which meaning primary and secondary carry, and only
     * mode 1 gets a custom toString.
     */
    public final int mode;

    public static volatile PermissionGuardImpl instance;
    /**
     * Shared by all instances. While it is non-null, showPermissionDialog queues further requests
     * instead of opening a dialog, and notifyResult clears it when that same callback is answered.
     */
    public static volatile TrackedPermissionCallback pendingCallback;

    /**
     * In mode 1 this is the start-handle flag, and in mode 5 whether packets are received.
     * Permission requests use it to choose the fallback business id "default-default" over
     * "Empty".
     */
    public boolean defaultFlag;
    /**
     * The types of primary and secondary depend on the mode. The permission methods cast primary
     * to PermissionGuard, and showPermissionDialog casts secondary to a map from activity to list,
     * so calling them on an instance built for another mode fails with a cast or null error.
     */
    public Object primary;
    public Object secondary;

    /**
     * Builds the selection form; getCrossedState and toString read secondary's b and c fields.
     */
    public PermissionGuardImpl(boolean isStartHandle, androidx.compose.foundation.text.selection.o selection, m info) {
        mode = 1;
        defaultFlag = isStartHandle;
        this.primary = selection;
        this.secondary = info;
    }

    /**
     * Builds the packet logger form. primary becomes the direction tag written into every log
     * line, and a true received flag also turns off the loopback replies in a(P0).
     */
    public PermissionGuardImpl(W0 connection, boolean received) {
        mode = 5;
        secondary = connection;
        defaultFlag = received;
        primary = received ? " RCV " : " Sent ";
    }

    /**
     * Keeps only the application context, so an activity passed in is not retained by this
     * instance.
     */
    public PermissionGuardImpl(Context context) {
        mode = 4;
        primary = new ArrayList();
        secondary = context.getApplicationContext();
    }

    /**
     * Builds the pointer form; isPointerDown searches secondary's change list.
     */
    public PermissionGuardImpl(o collection, PointerEventData event) {
        mode = 2;
        primary = collection;
        secondary = event;
    }

    /**
     * Any mode other than 3 leaves primary and secondary null; mode 3 gets a fresh ReentrantLock
     * and an empty list.
     */
    public PermissionGuardImpl(int mode) {
        this.mode = mode;
        switch (mode) {
            case 3:
                primary = new ReentrantLock();
                secondary = new ArrayList();
                return;
            default:
                return;
        }
    }

    /**
     * Logs each packet with the connection's date format and direction tag. When the packet's
     * first block has g_3 equal to 99999 and this instance logs sent packets, it may build a reply
     * and hand it to the connection's other listeners.
     */
    @Override
    public void a(P0 packet) {
        W0 connection = (W0) this.secondary;
        com.xiaomi.channel.commonutils.logger.a.m("[Slim] " + connection.a.format(new Date()) + ((String) this.primary) + " Blob [" + packet.a_3.o + "," + packet.a_3.g_3 + "," + w0.e(packet.l()) + "]");
        l0 first = packet.a_3;
        if (first.g_3 == 99999) {
            P0 reply = null;
            String command = first.o;
            // Received packets never produce a reply; only the sent direction is answered.
            if (!this.defaultFlag) {
                // BIND gets a synthesized all-success bind result that copies the request's l()
                // and m() values. UBND gets no reply. SECMSG echoes the packet with its payload
                // rebuilt through packet.i from S's entry for 99999 and m(). Any other command
                // also gets no reply.
                if ("BIND".equals(command)) {
                    com.xiaomi.channel.commonutils.logger.a.d("build binded result for loopback.");
                    o0 bindResult = new o0();
                    bindResult.f = true;
                    bindResult.g_3 = true;
                    bindResult.l = true;
                    bindResult.m = "login success.";
                    bindResult.j = true;
                    bindResult.k = "success";
                    bindResult.h = true;
                    bindResult.i = "success";
                    P0 bindReply = new P0();
                    bindReply.h(bindResult.n(), null);
                    bindReply.b = 2;
                    bindReply.d(99999);
                    bindReply.g("BIND", null);
                    bindReply.f(packet.l());
                    bindReply.d = null;
                    bindReply.k(packet.m());
                    reply = bindReply;
                } else if (!"UBND".equals(command)) {
                    if ("SECMSG".equals(command)) {
                        P0 secReply = new P0();
                        secReply.d(99999);
                        secReply.g("SECMSG", null);
                        secReply.k(packet.m());
                        secReply.f(packet.l());
                        secReply.b = packet.b;
                        secReply.d = packet.d;
                        secReply.h(packet.i(S.o().n(String.valueOf(99999), packet.m()).i), null);
                        reply = secReply;
                    }
                }
            }
            // The reply goes to every entry in the connection's map except the one whose key is
            // connection.c itself.
            if (reply != null) {
                for (Map.Entry entry : (Set<Map.Entry>) connection.b.e.entrySet()) {
                    if (connection.c != entry.getKey()) {
                        ((X0) entry.getValue()).a(reply);
                    }
                }
            }
        }
    }

    /**
     * Runs after the system prompt answers. Given non-empty arrays, it clears the requesting flag,
     * cancels the pending rationale message and dismisses the cached dialog. It then stores one
     * flag per permission that has a storage key: true if the permission was denied without a
     * rationale on offer, and false otherwise.
     */
    @Override // com.meituan.android.privacy.interfaces.def.permission.PermissionResultListener
    public void onPermissionResult(com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity requestActivity, String[] permissions, int[] grantResult) {
        int layoutId = PermissionRegistry.itemLayoutId;
        WeakReference weakReference = new WeakReference<>(requestActivity);
        // Empty arrays leave every registry field untouched, including requesting, so a later
        // onPermissionRationale still skips its scheduling.
        if (permissions.length != 0 && grantResult.length != 0) {
            PermissionRegistry.requesting = false;
            Context context = null;
            ThreadHandler threadHandler = PermissionRegistry.activeConnection;
            if (threadHandler != null) {
                // Drops the message onPermissionRationale posted with a 500 ms delay, so a prompt
                // answered within that time never triggers its handling.
                threadHandler.removeMessages(30275692);
                PermissionRegistry.activeConnection = null;
            }
            io.ktor.client.plugins.api.c dialogHolder = PermissionRegistry.cachedClient;
            if (dialogHolder != null) {
                DialogFragment dialogFragment = (DialogFragment) ((WeakReference) dialogHolder.a_3).get();
                if (dialogFragment != null && dialogFragment.getFragmentManager() != null) {
                    // Any exception from the dismissal is swallowed, so the cache is still cleared
                    // and the flags below are still written.
                    try {
                        dialogFragment.dismissAllowingStateLoss();
                    } catch (Exception unused) {
                    }
                }
                PermissionRegistry.cachedClient = null;
            }
            // The request fragment may already be collected; without its context nothing is
            // stored.
            Fragment fragment2 = (Fragment) weakReference.get();
            if (fragment2 != null) {
                context = fragment2.getContext();
            }
            if (context != null) {
                CIPStorageCenter instance = CIPStorageCenter.instance(context, "mtplatform_common");
                if (instance != null) {
                    for (int index = 0; index < permissions.length; index++) {
                        // Example: a result of -1 for CAMERA with no rationale offered (or no
                        // fragment left) stores true under CAMERA's key and skips ahead. A denial
                        // where a rationale is offered, or a granted result, falls through and
                        // stores false.
                        if (grantResult[index] == -1) {
                            String str = permissions[index];
                            Fragment fragment3 = (Fragment) weakReference.get();
                            if (fragment3 == null || !fragment3.shouldShowRequestPermissionRationale(str)) {
                                // Permissions that have no storage key are skipped silently.
                                String s = PermissionStorageKeys.keyFor(permissions[index]);
                                if (s != null) {
                                    instance.setBoolean(s, true);
                                }
                                continue;
                            }
                        }
                        String s2 = PermissionStorageKeys.keyFor(permissions[index]);
                        if (s2 != null) {
                            instance.setBoolean(s2, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether to schedule a rationale before the system request. Scheduling happens only
     * if no cached dialog is alive and no request is marked in progress. It collects the denied
     * permissions, maps them to groups and posts a delayed message carrying the groups. The
     * permission request itself is made in every case.
     */
    @Override // com.meituan.android.privacy.interfaces.def.permission.PermissionResultListener
    public void onPermissionRationale(com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity requestActivity, String[] permissions) {
        HashSet candidates = null;
        int layoutId = PermissionRegistry.itemLayoutId;
        WeakReferenceHolder holder = new WeakReferenceHolder();
        holder.reference = new WeakReference<>(requestActivity);
        boolean denied = false;
        io.ktor.client.plugins.api.c dialogHolder = PermissionRegistry.cachedClient;
        if ((dialogHolder == null || ((WeakReference) dialogHolder.a_3).get() == null) && !PermissionRegistry.requesting) {
            // Set even if nothing ends up scheduled. Only onPermissionResult with non-empty arrays
            // clears it, so until then every later call skips this block.
            PermissionRegistry.requesting = true;
            if (permissions.length != 0) {
                Fragment fragment = (Fragment) ((WeakReference) holder.reference).get();
                Context context = fragment != null ? fragment.getContext() : null;
                if (context != null) {
                    HashSet hashSet = new HashSet();
                    CIPStorageCenter instance = CIPStorageCenter.instance(context, "mtplatform_common");
                    for (String str : permissions) {
                        String s = PermissionStorageKeys.keyFor(str);
                        // A permission without a storage key keeps denied false and is never
                        // collected.
                        if (s != null) {
                            boolean storedFlag = instance.getBoolean(s, false);
                            Fragment fragment2 = (Fragment) ((WeakReference) holder.reference).get();
                            Context context2 = fragment2 != null ? fragment2.getContext() : null;
                            // A collected fragment counts as -1, the denied state, just as a real
                            // denial does.
                            if ((context2 != null ? context2.checkSelfPermission(str) : -1) == -1) {
                                denied = true;
                            }
                            // once flagged, a denied permission is only listed while the system still offers a rationale
                            if (storedFlag && denied) {
                                Fragment fragment3 = (Fragment) ((WeakReference) holder.reference).get();
                                denied = fragment3 != null && fragment3.shouldShowRequestPermissionRationale(str);
                            }
                        }
                        if (denied) {
                            hashSet.add(str);
                        }
                        // Reset so that one permission's outcome never carries into the next.
                        denied = false;
                    }
                    // Example: for CAMERA (denied, never flagged) and LOCATION (granted),
                    // candidates becomes {CAMERA}. If no permission qualifies, it stays null and
                    // nothing is scheduled.
                    candidates = hashSet.isEmpty() ? null : hashSet;
                }
            }
            HashSet groups = null;
            if (candidates != null && !candidates.isEmpty()) {
                groups = new HashSet();
                Iterator it = candidates.iterator();
                while (it.hasNext()) {
                    // Permissions absent from permissionToGroup are dropped, and several
                    // permissions of one group collapse into a single entry.
                    String group = (String) PermissionRegistry.permissionToGroup.get((String) it.next());
                    if (group != null) {
                        groups.add(group);
                    }
                }
            }
            if (groups != null && !groups.isEmpty()) {
                ArrayList arrayList = new ArrayList(groups.size());
                arrayList.addAll(groups);
                // Kept in the registry so that onPermissionResult can remove the message if the
                // answer arrives within 500 ms.
                PermissionRegistry.activeConnection = new ThreadHandler(Looper.getMainLooper(), holder, arrayList);
                PermissionRegistry.activeConnection.sendEmptyMessageDelayed(30275692, 500);
            }
        }
        // Request code 1001 is used whether or not a rationale was scheduled. The request is
        // skipped only when the fragment is already collected.
        Fragment fragment4 = (Fragment) ((WeakReference) holder.reference).get();
        if (fragment4 != null) {
            fragment4.requestPermissions(permissions, 1001);
        }
    }

    /**
     * Never consults permissionId. It returns -19 when the resolved context's config is in privacy
     * mode, and -11 otherwise, including when no context or config resolves.
     */
    @Override
    public int checkPermission(Context context, String permissionId, String businessId) {
        SystemClock.elapsedRealtime();
        ((PermissionGuard) primary).getContext(context);
        TextUtils.isEmpty(businessId);
        PermissionConfig config = getPrivacyConfig(((PermissionGuard) primary).getContext(context));
        return config != null && config.privacyMode ? -19 : -11;
    }

    /**
     * autoRequest is ignored; the result equals the three-argument form.
     */
    @Override
    public int checkPermission(Context context, String permissionId, String businessId, boolean autoRequest) {
        return checkPermission(context, permissionId, businessId);
    }

    @Override
    public void registerPermissionGrantListener(String permissionId, IPermissionCallback callback) {
        ((PermissionGuard) primary).registerGrantListener(permissionId, callback);
    }

    @Override
    public void unregisterPermissionGrantListener(String permissionId, IPermissionCallback callback) {
        ((PermissionGuard) primary).unRegisterGrantListener(permissionId, callback);
    }

    /** The callback of the dialog now pending, or null when none is. */
    public TrackedPermissionCallback getPermissionCallback() {
        return pendingCallback;
    }

    /**
     * Records the permission, the business id and the tag "checkAsync" in a result info object. It
     * then runs ConfigCheckTask on a Jarvis executor, so the caller's thread is not blocked, and
     * the task receives the callback.
     */
    @Override
    public void checkPermissionAsync(Context context, String permissionId, String businessId, IPermissionCallback callback) {
        androidx.compose.ui.text.a info = new androidx.compose.ui.text.a();
        info.f_3 = permissionId;
        info.e_3 = businessId;
        info.d_3 = "checkAsync";
        ((PermissionGuard) primary).getContext(context);
        // The fallback is applied after info.e_3 was set, so the info keeps the original, possibly
        // empty, business id while the task gets the fallback.
        if (TextUtils.isEmpty(businessId)) {
            businessId = defaultFlag ? "default-default" : "Empty";
        }
        Jarvis.obtainExecutor().execute(new ConfigCheckTask(this, businessId, permissionId, callback, info, context));
    }

    /**
     * Scans secondary's change list in order for the first change whose a field passes o.a against
     * pointerId. It returns that change's h flag, or false when no change matches or the list is
     * empty.
     */
    public boolean isPointerDown(long pointerId) {
        ArrayList list = (ArrayList) ((PointerEventData) this.secondary).changes;
        int size = list.size();
        int index = 0;
        Object match = null;
        while (true) {
            if (index >= size) {
                break;
            }
            Object candidate = list.get(index);
            if (androidx.compose.ui.input.pointer.o.a(((s) candidate).a, pointerId)) {
                match = candidate;
                break;
            }
            index++;
        }
        s change = (s) match;
        if (change != null) {
            return change.h;
        }
        return false;
    }

    /**
     * Delivery point for a permission answer. It releases the single-dialog slot if this callback
     * held it and remembers grant type 2 in buHasPermissions. It labels the tracked result, then
     * invokes the callback on the main thread for SimplePermissionCallback types, or directly
     * otherwise.
     */
    public void notifyResult(String permissionId, String businessId, IPermissionCallback callback, int grantType, int showDialog) {
        if (callback == pendingCallback) {
            pendingCallback = null;
        }
        // Example: permission android.permission.CAMERA with business id order adds
        // "android.permission.CAMERA-order".
        if (grantType == 2) {
            PermissionGuard permissionGuardImpl = (PermissionGuard) this.primary;
            permissionGuardImpl.buHasPermissions.add(permissionId + "-" + businessId);
        }
        // A negative showDialog skips labelling, and 0 labels NotShown. Any other value labels by
        // grantType: positive gives Granted, while zero or negative gives Denied. Example:
        // showDialog 1 with grantType -1 gives "Denied".
        if (showDialog >= 0 && (callback instanceof TrackedPermissionCallback)) {
            TrackedPermissionCallback tracked = (TrackedPermissionCallback) callback;
            String str = "NotShown";
            if (showDialog != 0) {
                str = grantType > 0 ? "Granted" : "Denied";
            }
            tracked.resultInfo.g = str;
        }
        if (callback instanceof com.meituan.android.privacy.interfaces.SimplePermissionCallback) {
            // On the main thread the callback runs before notifyResult returns; from any other
            // thread it is posted and runs later.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                callback.onResult(businessId, grantType);
                return;
            } else {
                ((PermissionGuard) this.primary).mMainHandler.post(new CallbackResultTask(callback, businessId, grantType, 0));
                return;
            }
        }
        // All other callbacks run on whichever thread called notifyResult.
        callback.onResult(businessId, grantType);
    }

    /**
     * Opens a dialog only when the activity is PermissionGuard's current top activity and no
     * dialog is pending. Scope "app" opens PermissionGuardDialogActivity and any other scope opens
     * PermissionRequestActivity, posting to the main handler when off the main thread. A refused
     * call appends a PendingRequest to that activity's list in the secondary map.
     */
    public synchronized void showPermissionDialog(Activity activity, String businessId, String permissionId, TrackedPermissionCallback callback, String scope) {
        if (((PermissionGuard) this.primary).topActivityIsCurrent(activity) && pendingCallback == null) {
            // Claimed before the dialog starts, so a later call sees the slot as taken until
            // notifyResult clears it.
            pendingCallback = callback;
            if (TextUtils.equals(scope, "app")) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    PermissionGuardDialogActivity.startDialog(activity, scope, permissionId, businessId);
                    return;
                }
                ((PermissionGuard) this.primary).mMainHandler.post(new x(activity, scope, permissionId, businessId, 3));
            } else if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity.show(activity, permissionId, businessId, callback, this);
            } else {
                ((PermissionGuard) this.primary).mMainHandler.post(new PermissionTask(this, activity, permissionId, businessId, callback, 1));
            }
        } else {
            // Each refused call adds one entry; repeated refusals for the same activity pile up in
            // its list.
            List list = (List) ((Map) this.secondary).get(activity);
            if (list != null) {
                list.add(new PendingRequest());
                return;
            }
            // The list is synchronized, so appends to the same activity's list from different
            // callers are serialized.
            List list2 = Collections.synchronizedList(new ArrayList());
            list2.add(new PendingRequest());
            ((Map) this.secondary).put(activity, list2);
        }
    }

    /**
     * Compares secondary's fields b and c: b < c gives 2, b > c gives 1, and equal gives 3, which
     * toString prints as NOT_CROSSED, CROSSED and COLLAPSED. Example: b = 5 and c = 2 gives 1.
     */
    public int getCrossedState() {
        m selectionInfo = (m) secondary;
        int first = selectionInfo.b;
        int second = selectionInfo.c;
        if (first < second) {
            return 2;
        }
        return first > second ? 1 : 3;
    }

    /**
     * Returns null when PermissionGuard resolves no context. Every caller below then treats the
     * mode as off, or does nothing.
     */
    public PermissionConfig getPrivacyConfig(Context context) {
        Context context2 = ((PermissionGuard) this.primary).getContext(context);
        if (context2 == null) {
            return null;
        }
        return PermissionConfig.getInstance(context2);
    }

    @Override // com.meituan.android.privacy.interfaces.IPermissionGuard
    public boolean isPrivacyMode(Context context) {
        PermissionConfig privacyConfig = getPrivacyConfig(context);
        return privacyConfig != null && privacyConfig.privacyMode;
    }

    /**
     * Re-reads the stored is_privacy_mode flag and, if it differs from the cached mode, updates
     * the cache and calls notifyPrivacyModeChanged before the new listener is added. It returns
     * the stored value; with no config it returns false and the listener is not added.
     */
    @Override // com.meituan.android.privacy.interfaces.IPermissionGuard
    public boolean registerPrivacyModeListener(Context context, PrivacyModeListener listener) {
        PermissionConfig privacyConfig = getPrivacyConfig(context);
        boolean enabled = false;
        if (privacyConfig != null) {
            enabled = privacyConfig.storage.getBoolean("is_privacy_mode", false);
            if (enabled != privacyConfig.privacyMode) {
                privacyConfig.privacyMode = enabled;
                privacyConfig.notifyPrivacyModeChanged(enabled);
            }
            privacyConfig.listeners.add(listener);
        }
        return enabled;
    }

    /**
     * Holds the activity weakly, so the PermissionTask queued on the Jarvis executor does not keep
     * it alive. The business id fallback is the same as in checkPermissionAsync.
     */
    @Override // com.meituan.android.privacy.interfaces.IPermissionGuard
    public void requestPermission(Activity activity, String permissionId, String businessId, IPermissionCallback callback) {
        ((PermissionGuard) this.primary).getContext(activity);
        if (TextUtils.isEmpty(businessId)) {
            businessId = this.defaultFlag ? "default-default" : "Empty";
        }
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        Jarvis.obtainExecutor().execute(new PermissionTask(this, weakActivity, permissionId, businessId, callback, 0));
    }

    /**
     * Always persists the value, but updates the cached flag and notifies only when the value
     * changed, so repeating the same value is silent.
     */
    @Override // com.meituan.android.privacy.interfaces.IPermissionGuard
    public void setPrivacyMode(Context context, boolean isPrivacy) {
        PermissionConfig privacyConfig = getPrivacyConfig(context);
        if (privacyConfig != null) {
            privacyConfig.storage.setBoolean("is_privacy_mode", isPrivacy);
            if (privacyConfig.privacyMode != isPrivacy) {
                privacyConfig.privacyMode = isPrivacy;
                privacyConfig.notifyPrivacyModeChanged(isPrivacy);
            }
        }
    }

    /**
     * Without a resolvable config, nothing is removed.
     */
    @Override // com.meituan.android.privacy.interfaces.IPermissionGuard
    public void unregisterPrivacyModeListener(Context context, PrivacyModeListener listener) {
        PermissionConfig privacyConfig = getPrivacyConfig(context);
        if (privacyConfig != null) {
            privacyConfig.listeners.remove(listener);
        }
    }

    /**
     * Mode 1 prints the start-handle flag, the crossed state name and the selection info; every
     * other mode uses Object's form.
     */
    @Override // java.lang.Object
    public String toString() {
        switch (this.mode) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append("SingleSelectionLayout(isStartHandle=");
                sb.append(this.defaultFlag);
                sb.append(", crossed=");
                int crossedState = getCrossedState();
                sb.append(crossedState != 1 ? crossedState != 2 ? crossedState != 3 ? "null" : "COLLAPSED" : "NOT_CROSSED" : "CROSSED");
                sb.append(", info=\n\t");
                sb.append((m) this.secondary);
                sb.append(')');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
