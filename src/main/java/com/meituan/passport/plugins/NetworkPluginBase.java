/*
 * Network plugin base: items defaults to an empty list, and subclasses must build the call
 * factory.
 */
package com.meituan.passport.plugins;

import java.util.Collections;
import java.util.List;

public abstract class NetworkPluginBase {
    public List items() {
        return Collections.emptyList();
    }

    public abstract com.sankuai.meituan.retrofit2.raw.CallFactory createCallFactory();
}
