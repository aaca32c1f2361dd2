/*
 * Contract for call factories: one looked up by a string, an OkHttp one built from a
 * NetBaseExtension and one built from a NetBase.
 */
package com.sankuai.meituan.kernel.net;

import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

public interface INetFactory {
    CallFactory getCallFactory(String str);

    OkHttpCallFactory createOkHttpCallFactory(NetBaseExtension netBaseExtension);

    CallFactory createCallFactory(NetBase netBase);
}
