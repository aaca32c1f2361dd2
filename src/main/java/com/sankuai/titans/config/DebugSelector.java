package com.sankuai.titans.config;

/**
 * A debug script the config offers for injection, with its label.
 */
public class DebugSelector {
    /**
     * Has the same three fields as JsInjectEntity.
     */
    public String label;
    public String labelId;
    public String script;
}
