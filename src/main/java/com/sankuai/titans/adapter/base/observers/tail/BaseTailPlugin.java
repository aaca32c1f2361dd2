package com.sankuai.titans.adapter.base.observers.tail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.titans.protocol.adaptor.IAppTitansInfo;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

/**
 * The last plugin a page's events reach: a link in one of the app's white-listed non-web schemes
 * (tel, sms, other apps) is opened by the app that takes it, not loaded in the page.
 */
@TitansPlugin(name = "baseTailPlugin")
public class BaseTailPlugin implements ITitansPlugin {
    /**
     * Volatile: set when the container is ready, read later from page events.
     */
    private volatile IAppTitansInfo mAppInfo;

    @Override
    public void onTitansReady(ITitansContext context) {
        mAppInfo = context.getAppInfo();
    }

    @Override
    public IWebPageLifeCycle getWebPageLifeCycle() {
        return new IWebPageLifeCycle() {
            @Override
            public boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param) {
                Uri uri = Uri.parse(param.getUrl());
                // False leaves a link with no scheme, or one outside the white set, to load in the
                // page.
                if (uri.getScheme() == null || !mAppInfo.getSchemeWhiteSet().contains(uri.getScheme())) {
                    return false;
                }
                // NEW_TASK because the page's context need not be an activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app takes the link: the page stays as it is.
                }
                // True even when no app took the link, so a white-listed link is never loaded in
                // the page.
                return true;
            }
        };
    }
}
