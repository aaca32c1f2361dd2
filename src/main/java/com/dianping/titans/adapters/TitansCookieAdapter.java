/*
 * Default cookie adapter that registers no cookies and ignores change listeners.
 */
package com.dianping.titans.adapters;

import java.util.List;

public class TitansCookieAdapter {

    /**
     * 获取需要注册的cookie
     */
    public List<TitansCookie> getRegisterCookies() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    /**
     * 设置cookie变化监听
     */
    public void setCookieChangeListener(OnCookieChangedListener listener) {
    }

    public interface OnCookieChangedListener {
        void onChanged(TitansCookie newCookie);
    }

}
