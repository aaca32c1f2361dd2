package com.meituan.android.common.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.channel.DefaultEnvironment;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.common.statistics.session.SessionBean;
import com.meituan.android.common.statistics.session.SessionManager;
import com.meituan.android.common.statistics.utils.LXAppUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The analytics SDK's single delegate behind its bridges (web containers, other processes): the
 * pages it follows by page info key (request id, name, the page before, cid, labels, channel),
 * their automatic page views (on resume) and disappearances (on pause) unless a page writes its
 * own, and the session other processes hand over.
 */
public final class StatisticsDelegate {
    private static final StatisticsDelegate INSTANCE = new StatisticsDelegate();

    private com.meituan.android.common.statistics.channel.ChannelManager channelManager;
    private volatile DefaultEnvironment defaultEnvironment;
    private volatile String defaultChannelName = Statistics.DEFAULT_CHANNEL;
    /**
     * Keyed by page info key. An entry is made on first use and lives until handleActivityDestroy
     * removes it.
     */
    private final Map<String, Page> pages = new ConcurrentHashMap<>();
    /**
     * The page resumed most recently. Pausing does not clear it, so it becomes the referrer of the
     * next page resumed.
     */
    private volatile Page lastResumed;
    /** Whether the app was last launched (true) or quit (false), as the processes report it. */
    public volatile boolean launched;

    private StatisticsDelegate() {
    }

    public static StatisticsDelegate getInstance() {
        return INSTANCE;
    }

    /** What is followed of one page. */
    public static final class Page {
        public volatile String requestId;
        public volatile String pageName;
        public volatile String refRequestId;
        public volatile String refPageName;
        public volatile String cid;
        public volatile String channelName;
        public final Map<String, Object> valLab = new ConcurrentHashMap<>();
    }

    /** How an app launch came about. */
    public static final class LaunchParam {
        public final boolean isTop;
        public final boolean launchFromBg;

        public LaunchParam(boolean isTop, boolean launchFromBg) {
            this.isTop = isTop;
            this.launchFromBg = launchFromBg;
        }
    }

    /** The channels' shared environment, made once analytics has been set up; null before. */
    public synchronized com.meituan.android.common.statistics.channel.ChannelManager getChannelManager() {
        if (channelManager == null && Statistics.getContext() != null) {
            channelManager = new com.meituan.android.common.statistics.channel.ChannelManager(Statistics.getContext());
        }
        return channelManager;
    }

    /** The app's, device's and network's environment, made once analytics has been set up; null before. */
    public synchronized DefaultEnvironment getDefaultEnvironment() {
        if (defaultEnvironment == null && Statistics.getContext() != null) {
            defaultEnvironment = new DefaultEnvironment(Statistics.getContext());
        }
        return defaultEnvironment;
    }

    /** The channel events go to when the caller names none. */
    public String getDefaultChannelName() {
        return defaultChannelName;
    }

    /**
     * A null or empty name is ignored and the previous default is kept.
     */
    public void setDefaultChannelName(String name) {
        if (!TextUtils.isEmpty(name)) {
            defaultChannelName = name;
        }
    }

    public Page page(String pageInfoKey) {
        // ConcurrentHashMap takes no null keys, so a null key shares the "" entry.
        return pages.computeIfAbsent(pageInfoKey == null ? "" : pageInfoKey, key -> new Page());
    }

    public void handleAppCreate(String pageInfoKey, String pageName) {
        page(pageInfoKey).pageName = pageName;
    }

    public void handleOnCreateSession(SessionBean session) {
        SessionManager.takeOver(session);
    }

    public void handleAppLaunch(Context context, String pageInfoKey, SessionBean session, String process,
                                LaunchParam param, boolean isMmpActivity) {
        SessionManager.takeOver(session);
        launched = true;
    }

    public void handleAppQuit(String pageInfoKey, String process, boolean launchFromFg) {
        launched = false;
    }

    /** The page gets a new request id, the page resumed before as its referrer, and (unless it writes its own) a page view. */
    public void handleActivityResume(String pageInfoKey, String activityName, Map<String, Object> valLab, String process) {
        Page page = page(pageInfoKey);
        Page last = lastResumed;
        // Resuming the same page again keeps its earlier referrer rather than pointing at itself.
        if (last != null && last != page) {
            page.refRequestId = last.requestId;
            page.refPageName = last.pageName;
        }
        // Every resume gets a fresh request id, even for the same page.
        page.requestId = LXAppUtils.generateRequestId();
        // A name set earlier by handleAppCreate wins over the activity name.
        if (page.pageName == null) {
            page.pageName = activityName;
        }
        // Labels are merged and never cleared while the page lives, so keys from earlier resumes
        // stay.
        if (valLab != null) {
            page.valLab.putAll(valLab);
        }
        lastResumed = page;
        if (!Statistics.autoPVDisabled.contains(pageInfoKey)) {
            // A copy, so the event carries the labels as they are at this moment.
            channelOf(page).writeAutoPageView(pageInfoKey, new java.util.HashMap<>(page.valLab), EventLevel.URGENT);
        }
    }

    public void handleActivityPause(String pageInfoKey, String cid, String process) {
        Page page = page(pageInfoKey);
        // Pausing leaves the request id and lastResumed as they are.
        if (!Statistics.autoPVDisabled.contains(pageInfoKey)) {
            channelOf(page).writeAutoPageDisappear(pageInfoKey, new java.util.HashMap<>(page.valLab));
        }
    }

    public void handleActivityDestroy(String pageInfoKey, String cid) {
        // A null key is ignored. Removal forgets the page's labels, cid and referrer, so the same
        // key starts afresh next time.
        if (pageInfoKey != null) {
            pages.remove(pageInfoKey);
        }
    }

    private com.meituan.android.common.statistics.channel.Channel channelOf(Page page) {
        // The page's own channel when one is set, else the default channel.
        return Statistics.getChannel(page.channelName == null ? getDefaultChannelName() : page.channelName);
    }
}
