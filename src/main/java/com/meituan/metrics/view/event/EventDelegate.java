/*
 * Implements several unrelated callback interfaces over one shared value field, and each method
 * casts value to the type it needs. That type may be a SharkPushTunnelManager, a
 * MobileIndexFragment, a PackageManager, a FailoverCall, a list of n nodes, or a CubicBezierEasing
 * that trackTouch reuses as a touch record. An instance therefore works only for the methods that
 * match what value holds. The lazily created shared instance starts with value null.
 */
package com.meituan.metrics.view.event;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.g;

import com.dianping.dataservice.DataServiceHandler;
import com.dianping.nvnetwork.failover.FailoverCall;
import com.dianping.nvnetwork.tunnel2.TunnelConnection;
import com.dianping.nvnetwork.tunnel2.TunnelSessionListener;
import com.dianping.sharkpush.SharkPushConnection;
import com.dianping.sharkpush.SharkPushTunnelManager;
import com.meituan.android.privacy.interfaces.MtPackageManager;
import com.meituan.metrics.DebugCallback;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.passport.CountryInfoReceiver;
import com.meituan.passport.login.fragment.MobileIndexFragment;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.CountryCodeSelectListener;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.xiaomi.push.m;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlinx.datetime.internal.format.f;
import kotlinx.datetime.internal.format.k;
import kotlinx.datetime.internal.format.n;

import rx.functions.Func1;

public final class EventDelegate
        implements Func1,
        TunnelSessionListener,
        MtPackageManager,
        CountryCodeSelectListener,
        DataServiceHandler
{
    @Override
    public void onSessionRestart(TunnelConnection message, int id) {
        // Each restart swaps the new connection into the manager held in value and closes the one
        // it replaced, so only one stays open. It then connects the new one and posts its initial
        // data to the debug callback.
        final SharkPushConnection currentConnection = (SharkPushConnection) message;

        SharkPushConnection prevConnection
                = (SharkPushConnection) ((SharkPushTunnelManager) value).connection.getAndSet(currentConnection);
        if (prevConnection != null) {
            prevConnection.close();
        }
        currentConnection.connect();
        DebugCallback.postDebugData(currentConnection.getInitData());
    }

    @Override
    public void onSessionData(TunnelConnection tunnelMessage, Serializable serializable) {
        final SharkPushConnection connection = (SharkPushConnection) tunnelMessage;
    }

    @Override
    public void onSelectCountryCode() {
        MobileIndexFragment mobileIndexFragment = (MobileIndexFragment) value;
        // The receiver for the country_info broadcast is registered only once, and only while the
        // fragment has a context, so repeated taps do not stack receivers.
        if (mobileIndexFragment.getContext() != null && mobileIndexFragment.countryInfoReceiver == null) {
            IntentFilter intentFilter = new IntentFilter("country_info");
            mobileIndexFragment.countryInfoReceiver = new CountryInfoReceiver(mobileIndexFragment);
            LocalBroadcastManager.getInstance(mobileIndexFragment.getContext()).registerReceiver(mobileIndexFragment.countryInfoReceiver, intentFilter);
        }
        // The picker page is opened with the calling fragment's class name and a flag asking for
        // no title bar.
        HashMap<String, String> map = new HashMap<>();
        map.put("from", mobileIndexFragment.getClass().getName());
        map.put("noTitleBar", "true");
        PassportUtils.openUrl(mobileIndexFragment.getContext(), mobileIndexFragment.getString(StringResourceIds.passport_choose_country_code_url), map);
    }

    public EventDelegate() {
        // The no-argument form starts value as an empty list that addNode fills.
        this.value = new ArrayList<n>();
    }

    /**
     * Flattens a node into the list: an n is added itself, an f contributes each element of its
     * a_3 collection, and any other k is ignored.
     */
    public void addNode(k node) {
        if (node instanceof n) {
            ((ArrayList<n>) value).add((n) node);
        } else if (node instanceof f) {
            Iterator iterator = ((f) node).a_3.iterator();
            while (iterator.hasNext()) {
                n element = (n) iterator.next();
                ((ArrayList<n>) value).add(element);
            }
        }
    }

    public EventDelegate(Object o) {
        this.value = o;
    }

    /**
     * The int argument is ignored, and value stays null until trackTouch sets it.
     */
    public EventDelegate(int variant) {
    }

    public static EventDelegate getInstance() {
        // Locking on the class makes the lazy creation happen once, even when several threads call
        // at the same time.
        synchronized (EventDelegate.class) {
            if (instance == null) {
                instance = new EventDelegate(0);
            }
            return instance;
        }
    }

    /**
     * 按下时记录坐标，移动超过 touch slop 后标记为已拖动
     */
    public void trackTouch(MotionEvent event) {
        // A down event starts a new record: x1,y1 hold the down point, and isLinear is reused as a
        // has-dragged flag that starts false under the no-argument constructor.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            CubicBezierEasing bezierEasing = new CubicBezierEasing();
            value = bezierEasing;
            bezierEasing.x1 = event.getX();
            bezierEasing.y1 = event.getY();
        } else {
            if ((CubicBezierEasing) value != null) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    CubicBezierEasing calculateTerminals = (CubicBezierEasing) value;
                    // Once a touch is marked as dragged, later moves are ignored until the next
                    // down event.
                    if (calculateTerminals.isLinear) {
                        return;
                    }
                    int ts = ViewConfiguration.get((Context) MetricsContextHolder.get().context).getScaledTouchSlop();
                    calculateTerminals.x2 = event.getX();
                    calculateTerminals.y2 = event.getY();
                    float x1offset = Math.abs(calculateTerminals.x1 - calculateTerminals.x2);
                    float y1offset = Math.abs(calculateTerminals.y1 - calculateTerminals.y2);
                    // Either axis alone past the slop counts as a drag. For example, with a slop
                    // of 8 and a down point of (100,100), a move to (105,110) differs by 10 on y
                    // and sets the flag.
                    if (x1offset > ts || y1offset > ts) {
                        calculateTerminals.isLinear = true;
                    }
                }
            }
        }
    }

    public static EventDelegate instance;
    public Object value;

    @Override
    public List queryIntentActivityOptions(ComponentName caller, Intent[] specifics, Intent intent, int flags) {
        PackageManager packageManager = (PackageManager) value;
        // Without a package manager the query gives an empty list instead of failing.
        List availableActivities = packageManager == null ? Collections.emptyList()
                : packageManager.queryIntentActivityOptions(caller, specifics, intent, flags);
        return availableActivities;
    }

    @Override
    public List queryIntentActivities(Intent intent, int flags) {
        PackageManager packageManager = (PackageManager) value;
        List availableActivities = packageManager == null ? Collections.emptyList()
                : packageManager.queryIntentActivities(intent, flags);
        return availableActivities;
    }

    @Override
    public List getInstalledPackages(int flags) {
        // Installed packages and applications are always reported as empty, whatever value holds.
        return Collections.emptyList();
    }

    @Override
    public Intent getLaunchIntentForPackage(String packageName) {
        PackageManager packageManager =(PackageManager) value;
        if (packageManager == null) {
            // Null here means no launch intent, the same result the platform call gives for an
            // unknown package.
            return null;
        }
        return packageManager.getLaunchIntentForPackage(packageName);
    }

    @Override
    public List getInstalledApplications(int flags) {
        return Collections.emptyList();
    }

    public void onPushMessage(m pushMessage) {
    }

    public void onPushMessageSent(m message) {
    }

    @Override
    public Object call(Object throwable) {
        // The argument is ignored, and the failover call's prepared fallback response is returned
        // in its place.
        return ((FailoverCall) value).fallbackResponse;
    }

    public int getCode() {
        return 1;
    }

    public androidx.media3.exoplayer.drm.c getDrmSession() {
        return (androidx.media3.exoplayer.drm.c) value;
    }

    public UUID getUuid() {
        return g.a;
    }

    public boolean isAvailable(String packageName) {
        return false;
    }

    public androidx.media3.decoder.b getDecoder() {
        return null;
    }
}
