/*
 * A multi-role helper whose type and untyped state and delegate slots, filled by whichever
 * constructor ran, decide which instance methods work, since most cast those slots to what they
 * need. A Context plus NavigatorProvider lets it inflate navigation graphs from XML; type 3 is a
 * counting block gate, type 4 releases and pools keyed locks, and type 5 records tunnel request
 * timing and notifies callbacks. Statics give a lazy shared instance and a name-to-container
 * lookup.
 */
package com.meituan.crashreporter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.collection.SparseArrayCompat;
import androidx.compose.ui.input.pointer.r;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.e0;
import androidx.compose.ui.node.r0;

import com.dianping.nvnetwork.NetworkError;
import com.dianping.nvnetwork.RequestMetrics;
import com.dianping.nvnetwork.TextLog;
import com.dianping.nvnetwork.TextLogCache;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.TunnelResult;
import com.dianping.nvnetwork.shark.SharkTunnel;
import com.dianping.nvnetwork.shark.TunnelCallbackRegistry;
import com.dianping.nvnetwork.shark.TunnelSendCallback;
import com.dianping.nvnetwork.shark.monitor.LatencySampleTask;
import com.dianping.nvnetwork.shark.monitor.SchedulerHolder;
import com.dianping.nvnetwork.shark.monitor.SharkMonitor;
import com.dianping.nvnetwork.shark.monitor.TrafficSampleTask;
import com.meituan.android.common.unionid.oneid.appid.AppIdFactory;
import com.meituan.android.common.unionid.oneid.log.OneIdLogger;
import com.meituan.crashreporter.container.ContainerRegistry;
import com.meituan.crashreporter.container.ContainerState;
import com.meituan.passport.interceptor.Lazies;
import com.meituan.passport.utils.MultiTargetAdapter;
import com.sankuai.meituan.navigation.NavigatorProvider;
import com.sankuai.meituan.navigation.common.NavDestination;
import com.sankuai.meituan.navigation.common.NavGraph;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.LazyThreadSafetyMode;

import org.xmlpull.v1.XmlPullParserException;

import unnamed.PopBackStackReference;

public final class CrashHelper {
    /**
     * Only the int constructor and toString branch on it: 4 selects the lock-map setup, and 1
     * makes toString print the set.
     */
    public final int type;
    public Object delegate;
    public Object state;
    public static OneIdLogger logger;
    public static volatile boolean initialized = false;
    public static boolean enabled = false;
    public static CrashHelper instance = null;

    /**
     * Order matters: the first object becomes state and the second delegate, so navigation
     * inflation needs the Context first and the NavigatorProvider second.
     */
    public CrashHelper(int i, Object obj, Object obj2) {
        this.type = i;
        this.state = obj;
        this.delegate = obj2;
    }

    public CrashHelper(int i, boolean b) {
        this.type = i;
    }

    public CrashHelper(int i) {
        this.type = i;
        // Type 4 builds the map and pool that releaseLock reads; any other value gets a lazy value
        // and the comparator-ordered set used by addNode, removeNode and a type-1 toString.
        switch (i) {
            case 4:
                this.state = new HashMap();
                this.delegate = new r(2);
                break;
            default:
                this.state = Lazies.lazy(LazyThreadSafetyMode.NONE, androidx.compose.ui.node.i.c);
                e0 comparator = new e0(1);
                this.delegate = new r0(comparator);
                break;
        }
    }

    public CrashHelper(PopBackStackReference popBackStackReference) {
        this.type = 3;
        this.state = new AtomicInteger(0);
        this.delegate = new AtomicBoolean(false);
    }

    /**
     * State's target must be the TunnelCallbackRegistry mapping request ids to callbacks; delegate
     * supplies the monitor for samples.
     */
    public CrashHelper(SharkTunnel sharkTunnel, MultiTargetAdapter multiTargetAdapter) {
        this.type = 5;
        this.delegate = sharkTunnel;
        this.state = multiTargetAdapter;
    }

    /**
     * Nodes failing the E() check are refused: the message is passed on and the method throws, so
     * nothing reaches the set.
     */
    public void addNode(LayoutNode layoutNode) {
        if (layoutNode.E()) {
            ((r0) this.delegate).add(layoutNode);
        } else {
            org.koin.core.instance.c.H("DepthSortedSet.add called on an unattached node");
            throw null;
        }
    }

    /**
     * Shares its monitor with unblock. Once the flag is true it returns false and counts nothing;
     * two successes then one unblock leave the count at 1.
     */
    public boolean tryBlock() {
        synchronized (this) {
            if (((AtomicBoolean) this.delegate).get()) {
                return false;
            }
            ((AtomicInteger) this.state).incrementAndGet();
        }
        return true;
    }

    /**
     * Creates a DefaultAppIdFactory(0) when delegate is null and keeps it, so later calls return
     * the same factory.
     */
    public AppIdFactory getAppId() {
        if (((AppIdFactory) this.delegate) == null) {
            this.delegate = new DefaultAppIdFactory(0);
        }
        return (AppIdFactory) this.delegate;
    }

    /**
     * Builds the destination for the tag under the parser and consumes input up to its closing
     * tag; any tag name containing NavViewGroup uses the navigation navigator, and attributes are
     * read with the Context in state.
     */
    public NavDestination inflateDestination(XmlResourceParser xmlResourceParser, AttributeSet attributeSet)
            throws IOException, XmlPullParserException {
        String string = xmlResourceParser.getName();
        String navigatorName = string.contains("NavViewGroup") ? "navigation" : string;
        NavDestination destination = ((NavigatorProvider) this.delegate).getNavigator(navigatorName).createDestination();
        destination.onInflate((Context) this.state, attributeSet);
        int innerDepth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // Event 1 (END_DOCUMENT), or an END_TAG (3) above the child depth, ends this element,
            // e.g. an end tag at depth 1 when innerDepth is 2.
            if (next == 1) {
                return destination;
            }
            int depth = xmlResourceParser.getDepth();
            if (depth < innerDepth && next == 3) {
                return destination;
            }
            // only direct child start tags of a graph are inflated as nested destinations
            if (next != 2 || depth > innerDepth || !(destination instanceof NavGraph)) {
                continue;
            }
            NavGraph graph = (NavGraph) destination;
            // The recursive call reads the child's whole subtree, so the loop resumes after that
            // child's end tag.
            NavDestination child = this.inflateDestination(xmlResourceParser, attributeSet);
            int childId = child.id;
            if (childId == 0) {
                throw new IllegalArgumentException("Destinations must have an id. Call setId() or include an android:id in your navigation XML.");
            }
            SparseArrayCompat nodes = graph.nodes;
            NavDestination existing = (NavDestination) nodes.get(childId);
            if (existing == child) {
                continue;
            }
            if (child.parent != null) {
                break;
            }
            // A different destination with the same id is replaced: with two children both id 5,
            // the second stays in nodes and the first loses its parent.
            if (existing != null) {
                existing.parent = null;
            }
            child.parent = graph;
            nodes.put(child.id, child);
        }
        throw new IllegalStateException("Destination already has a parent set. Call NavGraph.remove() to remove the previous parent.");
    }

    /**
     * Skips to the first start tag, which must inflate into a graph. Any exception inside, these
     * included, is rethrown with the resource name and parser line, and the parser is closed on
     * every path.
     */
    public NavGraph inflateNavGraph(int n) {
        Context context = (Context) this.state;
        Resources resources = context.getResources();
        XmlResourceParser xmlResourceParser = resources.getXml(n);
        AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
        try {
            int n2;
            while ((n2 = xmlResourceParser.next()) != 2 && n2 != 1) {
            }
            if (n2 != 2) {
                throw new XmlPullParserException("No start tag found");
            }
            String string = xmlResourceParser.getName();
            NavDestination destination = this.inflateDestination(xmlResourceParser, attributeSet);
            if (!(destination instanceof NavGraph)) {
                throw new IllegalArgumentException("Root element <" + string + "> did not inflate into a NavGraph");
            }
            return (NavGraph) destination;
        } catch (Exception e) {
            throw new RuntimeException("Exception inflating " + resources.getResourceName(n) + " line "
                    + xmlResourceParser.getLineNumber(), e);
        } finally {
            xmlResourceParser.close();
        }
    }

    /**
     * An unknown request id is ignored; otherwise the callback gets a result built from the
     * request plus the given response.
     */
    public void dispatchCallback(TunnelRequest request, androidx.media3.decoder.d response) {
        TunnelSendCallback callback = (TunnelSendCallback) ((TunnelCallbackRegistry) ((MultiTargetAdapter) this.state).target)
                .callbacks.get(request.requestId);
        if (callback != null) {
            callback.onTunnelResult(TunnelResult.of(request), response);
        }
    }

    /**
     * Logs the outcome in the text log keyed by the metrics, submits latency and traffic samples
     * (last argument 0 on success, 1 on failure) when the monitor is enabled, then passes the
     * callback a null response.
     */
    public void reportTiming(TunnelRequest request) {
        RequestMetrics metrics = request.metrics;
        TextLog textLog = TextLogCache.get(metrics.key);
        if (metrics.success) {
            // Retries are logged under ac unless exactly 1, and the mark is td above 0, else tu: 0
            // retries give ac 0 and tu.
            int retries = metrics.retries;
            if (retries != 1) {
                textLog.appendWithValue(retries, "ac");
            }
            textLog.mark(metrics.retries > 0 ? "td" : "tu");
            // Nanoseconds since timestampC, cut to whole milliseconds and stored on the request:
            // 12,345,678 ns becomes 12.
            long costMillis = request.costMillis = (System.nanoTime() - textLog.timestampC) / 1000000L;
            SharkMonitor monitor = ((SharkTunnel) this.delegate).monitor;
            double latency = costMillis;
            if (monitor.isEnabled()) {
                SchedulerHolder.get().executor.submit(new LatencySampleTask(latency, 0));
            }
            SharkMonitor trafficMonitor = ((SharkTunnel) this.delegate).monitor;
            String key = metrics.key;
            if (trafficMonitor.isEnabled()) {
                SchedulerHolder.get().executor.submit(new TrafficSampleTask(trafficMonitor, key, 0));
            }
        } else {
            // Appends iv, then *code_reason per error, then a bar: errors (-1, a) and (2, b) give
            // iv*-1_a*2_b|.
            ArrayList errors = request.errors;
            StringBuffer stringBuffer = textLog.buffer;
            try {
                stringBuffer.append("iv");
                for (NetworkError netWorkError : (ArrayList<NetworkError>) errors) {
                    stringBuffer.append("*");
                    stringBuffer.append(netWorkError.code);
                    stringBuffer.append("_");
                    stringBuffer.append(netWorkError.reason);
                }
                stringBuffer.append("|");
            } catch (Throwable throwable) {
            }
            textLog.duration = metrics.duration;
            textLog.size = metrics.size;
            long startTime = metrics.startTime;
            textLog.elapsedNanos = System.nanoTime() - startTime;
            textLog.queueNanos = startTime - textLog.timestampC;
            textLog.endTime = metrics.endTime;
            SharkMonitor monitor = ((SharkTunnel) this.delegate).monitor;
            double latency = textLog.queueNanos / 1000000L;
            if (monitor.isEnabled()) {
                SchedulerHolder.get().executor.submit(new LatencySampleTask(latency, 1));
            }
            SharkMonitor trafficMonitor = ((SharkTunnel) this.delegate).monitor;
            String key = metrics.key;
            if (trafficMonitor.isEnabled()) {
                SchedulerHolder.get().executor.submit(new TrafficSampleTask(trafficMonitor, key, 1));
            }
        }
        TunnelSendCallback callback = (TunnelSendCallback) ((TunnelCallbackRegistry) ((MultiTargetAdapter) this.state).target)
                .callbacks.get(request.requestId);
        if (callback != null) {
            callback.onTunnelResult(TunnelResult.of(request), null);
        }
    }

    /**
     * Under this object's monitor the lock for key must exist with b above 0, else an
     * IllegalArgumentException reports b (0 if absent). A b of 2 becomes 1 and the entry stays; a
     * b of 1 becomes 0, and the entry is removed, checked against the one found, and offered to
     * the pool. Unlocking runs after the monitor is left.
     */
    public void releaseLock(com.bumptech.glide.load.b key) {
        com.bumptech.glide.load.engine.cache.b writeLock;
        released: {
            synchronized (this) {
                writeLock = (com.bumptech.glide.load.engine.cache.b) ((HashMap) this.state).get(key);
                if (writeLock != null) {
                    int interested = writeLock.b;
                    if (interested > 0) {
                        interested--;
                        writeLock.b = interested;
                        if (interested == 0) {
                            com.bumptech.glide.load.engine.cache.b removed = (com.bumptech.glide.load.engine.cache.b) ((HashMap) this.state)
                                    .remove(key);
                            if (!removed.equals(writeLock)) {
                                throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                                        + ", but actually removed: " + removed + ", key: " + key);
                            }
                            // return the unused lock to the pool, keeping at most 10
                            r pool = (r) this.delegate;
                            synchronized ((ArrayDeque) pool.a_3) {
                                if (((ArrayDeque) pool.a_3).size() < 10) {
                                    ((ArrayDeque) pool.a_3).offer(removed);
                                }
                            }
                        }
                        break released;
                    }
                }
                throw new IllegalArgumentException(new StringBuilder("Cannot release a lock that is not held, key: ")
                        .append(key).append(", interestedThreads: ").append(writeLock == null ? 0 : writeLock.b).toString());
            }
        }
        writeLock.a.unlock();
    }

    /**
     * Returns the set's removal result; nodes failing E() are refused as in addNode.
     */
    public boolean removeNode(LayoutNode layoutNode) {
        if (layoutNode.E()) {
            return ((r0) this.delegate).remove(layoutNode);
        } else {
            org.koin.core.instance.c.H("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
    }

    /**
     * Undoes one successful tryBlock; one call more than there were successes takes the count
     * below 0 and throws, e.g. on a fresh gate the first unblock hits -1.
     */
    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.state).decrementAndGet();
            if (((AtomicInteger) this.state).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Only type 1 prints the set in delegate; other types use Object's default text.
     */
    @Override
    public String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 1:
        }
        return ((r0) this.delegate).toString();
    }

    /**
     * Double-checked creation of a type-0 instance with empty slots; the second check under the
     * class lock stops two racing first calls from each building one.
     */
    public static CrashHelper getInstance() {
        if (instance == null) {
            synchronized (CrashHelper.class) {
                if (instance == null) {
                    instance = new CrashHelper(0, false);
                }
            }
        }
        return instance;
    }

    /**
     * Under the registry's monitor, returns the state stored for name or creates and stores one,
     * so concurrent first calls for a name share one object.
     */
    public static ContainerState getContainer(String name) {
        ContainerRegistry reg = ContainerRegistry.INSTANCE;
        synchronized (reg) {
            ContainerState state = (ContainerState) reg.containers.get(name);
            if (state == null) {
                state = new ContainerState(name);
                reg.containers.put(name, state);
            }
            return state;
        }
    }
}
