package com.sankuai.titans.adapter.base.observers.tail;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

/**
 * The last plugin a page's events reach.
 */
@TitansPlugin(name = "baseTailPlugin")
public class BaseTailPlugin implements ITitansPlugin {
}
