/*
 * Gives each OnWebChromeClientListener callback shown here a default that does nothing and returns
 * false, so a subclass overrides only the file-chooser or console-message hooks it needs.
 */
package com.sankuai.meituan.android.knb.listener;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public abstract class AbsOnWebChromeClientListener implements OnWebChromeClientListener {
    @Override
    public boolean onFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        return false;
    }

    @Override
    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }
}
