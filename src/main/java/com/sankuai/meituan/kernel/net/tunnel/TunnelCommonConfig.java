package com.sankuai.meituan.kernel.net.tunnel;

/**
 * The tunnel's common config as the horn key delivers it (read with Gson); no field is read.
 */
public class TunnelCommonConfig {
}
