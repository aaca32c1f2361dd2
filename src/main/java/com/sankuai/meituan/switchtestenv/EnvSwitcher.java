package com.sankuai.meituan.switchtestenv;

/** The test-environment picker's choice: the name of the environment last tapped in its list. */
public final class EnvSwitcher {
    /**
     * Null until an environment has been picked.
     */
    public String selectedEnv;
}
