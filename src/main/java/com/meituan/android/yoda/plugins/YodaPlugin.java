package com.meituan.android.yoda.plugins;

/**
 * A plugin the host gives the verification SDK: it names the network environment requests go to.
 */
public abstract class YodaPlugin {
    /**
     * Only an int is returned; what each value selects is decided by the code that reads it.
     */
    public abstract int getNetEnv();
}
