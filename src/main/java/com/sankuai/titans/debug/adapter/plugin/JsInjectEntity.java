package com.sankuai.titans.debug.adapter.plugin;

/**
 * A script the debug panel may inject into pages.
 */
public class JsInjectEntity {
    /**
     * Has the same three fields as the config's DebugSelector.
     */
    public String label;
    public String labelId;
    public String script;
}
