/*
 * Empty abstract base type, accepted by INetFactory.createCallFactory.
 */
package com.sankuai.meituan.kernel.net;

public abstract class NetBase {
}
