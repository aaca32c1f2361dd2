package com.sankuai.titans.adapter.base.observers.jsinject;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

/**
 * Injects the config's scripts into pages.
 */
@TitansPlugin(name = "jsInjectPlugin")
public class JsInjectPlugin implements ITitansPlugin {
}
