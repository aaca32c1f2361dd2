/*
 * Deprecated helpers that strip the query and fragment from a Uri by delegating to UrlUtils.
 */
package com.sankuai.titans;

import android.net.Uri;

import com.sankuai.titans.protocol.utils.UrlUtils;

@Deprecated
public class UriKit {

    /**
     * 获取Uri的纯基础路径（不包括query和fragment）
     */
    @Deprecated
    public static String basicURLString(Uri uri) {
        return UrlUtils.clearQueryAndFragment(uri);
    }

    /**
     * 获取Uri的基础路径（不包括query和fragment）
     */
    @Deprecated
    public static String pureBasicURLString(Uri uri) {
        // Same call as basicURLString, so both methods return identical results for the same Uri.
        return UrlUtils.clearQueryAndFragment(uri);
    }
}
