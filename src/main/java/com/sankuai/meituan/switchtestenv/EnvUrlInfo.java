package com.sankuai.meituan.switchtestenv;

/**
 * One module's addresses in an environment: the test and production http/https addresses, and
 * the one in effect.
 */
public final class EnvUrlInfo {
    public int moduleId;
    public String moduleName;
    public String envName;
    public String envHttpUrl;
    public String envHttpsUrl;
    public String prodName;
    public String prodHttpUrl;
    public String prodHttpsUrl;
    /**
     * Null until set, like every field here; this class never derives it from the others.
     */
    public String effectUrl;
}
