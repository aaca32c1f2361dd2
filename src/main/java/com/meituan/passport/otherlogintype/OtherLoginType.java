/*
 * Gathers several no-op or fixed-answer callbacks in one class. These are a context-map adapter
 * that stores nothing, an error action that prints the stack trace, a factory that accepts no
 * format, and a logger that forwards messages to Logan.
 */
package com.meituan.passport.otherlogintype;

import androidx.media3.common.n;
import androidx.media3.extractor.text.j;

import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CipStorageMarker;
import com.meituan.android.httpdns.HttpDnsLogger;
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;
import com.sankuai.meituan.kernel.net.httpDns.HttpDnsInitializer;

import java.util.Deque;
import java.util.Map;

import rx.functions.Action1;

public final class OtherLoginType implements j.Factory, Action1, CipStorageMarker, SkyeyeModule,
        HttpDnsLogger, org.slf4j.spi.MDCAdapter {
    /**
     * Shared instance field, volatile so that a write from one thread is seen by readers on other
     * threads.
     */
    public static volatile OtherLoginType instance;


    @Override
    public void setContextMap(Map extras) {
    }

    /**
     * The argument must be a Throwable, and anything else throws ClassCastException.
     */
    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    @Override
    public void clear() {
        // do nothing
    }

    @Override
    public Map getCopyOfContextMap() {
        // Callers get null, not an empty map.
        return null;
    }


    // The other context-map operations keep nothing either.
    @Override
    public void put(String key, String val) {
    }

    @Override
    public String get(String key) {
        // Reads always give null, because put stores nothing.
        return null;
    }

    @Override
    public void remove(String key) {
    }

    @Override
    public void pushByKey(String key, String value) {
    }

    @Override
    public String popByKey(String key) {
        return null;
    }

    @Override
    public Deque<String> getCopyOfDequeByKey(String key) {
        return null;
    }

    @Override
    public void clearDequeByKey(String key) {
    }

    @Override
    public int getCueReplacementBehavior(n format) {
        return 1;
    }

    @Override
    public void log(String message) {
        //logan
        Logan.w(message, 2, HttpDnsInitializer.TAGS);
    }

    /**
     * Every call throws, which matches supportsFormat reporting false for every format.
     */
    @Override
    public j create(n format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean supportsFormat(n format) {
        return false;
    }
}
