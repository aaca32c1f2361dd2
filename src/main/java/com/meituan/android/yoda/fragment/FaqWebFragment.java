package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.H;

/** The verification's FAQ page: a web view on the url given under "wenview_url". */
public class FaqWebFragment extends H {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Without arguments or the "wenview_url" key, the web view is returned blank rather than
        // failing.
        String url = getArguments() == null ? null : getArguments().getString("wenview_url");
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
