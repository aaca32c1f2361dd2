package com.sankuai.titans;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

/**
 * The container's config plugin.
 */
@TitansPlugin(name = "titansConfigPlugin")
public class TitansConfigPlugin implements ITitansPlugin {
}
