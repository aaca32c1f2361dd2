/*
 * Empty abstract NetBase subtype; INetFactory.createOkHttpCallFactory takes it as its argument
 * type.
 */
package com.sankuai.meituan.kernel.net;

public abstract class NetBaseExtension extends NetBase {
}
