package com.sankuai.titans.adapter.base.observers.localId;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

/**
 * Serves the pages' local image ids.
 */
@TitansPlugin(name = "localIdPlugin")
public class LocalIdPlugin implements ITitansPlugin {
}
