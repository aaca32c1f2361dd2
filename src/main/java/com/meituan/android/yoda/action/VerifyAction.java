/*
 * Defines how a verification is started. An implementation reports an integer type and starts
 * verification in one of two ways: from a request code with a business scene and VerifyConfig, or
 * from a verification URL. Both take a fragment context and a loading strategy, and results go to
 * the given listener.
 */
package com.meituan.android.yoda.action;

import androidx.fragment.app.M;

import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.config.verify.VerifyConfig;
import com.xiaomi.push.m1;

public interface VerifyAction {

    int getType();

    /**
     * 发起普通验证请求
     *
     * @param requestCode 本次请求标识
     * @param listener    验证结果监听器
     */
    void verify(String requestCode, M fragmentContext, int businessScene, IYodaVerifyListener listener,
            m1 loadingStrategy, VerifyConfig verifyConfig);

    /**
     * 根据URL发起验证请求
     *
     * @param requestCode 本次请求标识
     * @param listener    验证结果监听器
     */
    void verifyByUrl(String verifyUrl, String requestCode, M fragmentContext, IYodaVerifyListener listener,
            m1 loadingStrategy);
}
