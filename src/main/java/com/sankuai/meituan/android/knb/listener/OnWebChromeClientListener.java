package com.sankuai.meituan.android.knb.listener;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * Hooks into the page's chrome client: file choosers and console messages. Returning true means
 * the listener handled the event.
 */
public interface OnWebChromeClientListener {
    /**
     * Both chooser callbacks expect a value, with null meaning cancelled. This one takes one Uri,
     * and onShowFileChooser takes an array.
     */
    boolean onFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);

    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);
}
