package com.sankuai.meituan.kernel.net.okhttp3;

import java.net.CookieManager;

/**
 * The network kernel's cookie handler: the platform's cookie store, read and written as
 * Cookie / Set-Cookie headers per URI (get, put).
 */
public class KernelCookieHandler extends CookieManager {
}
