package com.meituan.android.yoda.data;

import com.meituan.android.yoda.VerifyConfig;
import com.meituan.passport.pojo.YodaResult;

/**
 * What is known of one request code's verification: the methods offered, the last result and the
 * verification's config and callback.
 */
public class VerifyData {
    public VerifyInfoList infoList;
    public YodaResult result;
    /**
     * This is com.meituan.android.yoda.VerifyConfig, a different type from
     * config.verify.VerifyConfig.
     */
    public VerifyConfig config;
    public com.meituan.android.yoda.callbacks.VerifyCallback callback;
}
