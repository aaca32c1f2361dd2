package com.meituan.passport.otherlogintype;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CipStorageMarker;
import com.meituan.android.httpdns.HttpDnsLogger;
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule;
import com.sankuai.meituan.kernel.net.httpDns.HttpDnsInitializer;

import java.util.Map;

import rx.functions.Action1;

/**
 * One object that stands in for several unrelated interfaces with no-op or minimal behaviour.
 */
public final class OtherLoginType implements SubtitleParser.Factory, Action1, CipStorageMarker, SkyeyeModule,
        HttpDnsLogger, org.slf4j.spi.a {
    public static volatile OtherLoginType instance;


    @Override
    public void a(Map extras) {
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    @Override
    public void clear() {
        // do nothing
    }

    @Override
    public Map d() {
        // Returns null rather than an empty map, so callers must check for null.
        return null;
    }


    @Override
    public int getCueReplacementBehavior(Format format) {
        return 1;
    }

    @Override
    public void log(String message) {
        //logan
        Logan.w(message, 2, HttpDnsInitializer.TAGS);
    }

    @Override
    public SubtitleParser create(Format format) {
        // Matches supportsFormat returning false: no format is ever accepted.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean supportsFormat(Format format) {
        return false;
    }
}
