/*
 * Decides whether a WebView URL that points at another app's content is blocked, behind a remote
 * switch. init() loads that switch from cache and keeps it updated through a callback, and
 * forbiddenContentScheme(Context, String) reads it.
 */
package com.sankuai.titans.adapter.base.observers.top;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.titans.protocol.utils.JsonUtils;
import com.sankuai.titans.protocol.utils.UrlUtils;

public class ContentSchemeManager {

    private final static String HORN_TYPE = "titans_content_provider";

    /**
     * Starts true, so blocking applies until a config payload turns it off.
     */
    private static boolean forbiddenContentScheme = true;

    public static boolean forbiddenContentScheme(Context context, String url) {
        if (!forbiddenContentScheme) {
            return false;
        }
        return UrlUtils.isOtherAppContent(context, url);
    }

    public static void init() {
        HornCallback hornCallback = new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // A payload is applied only when the flag is true and the text is non-empty;
                // otherwise the previous value stays.
                if (b && !TextUtils.isEmpty(s)) {
                    ContentSchemeEntity entity = JsonUtils.getExcludeGson().fromJson(s, ContentSchemeEntity.class);
                    forbiddenContentScheme = entity.forbidden;
                }
            }
        };
        Horn.accessCache(HORN_TYPE, hornCallback);
        Horn.register(HORN_TYPE, hornCallback);
    }

    public static class ContentSchemeEntity {
        @Expose
        @SerializedName("forbidden")
        private boolean forbidden;

        private ContentSchemeEntity() {
        }
    }
}
