/*
 * Marker subtype of CallFactory that adds no methods of its own.
 */
package com.sankuai.meituan.retrofit2.raw;

public interface ConfigurableCallFactory extends CallFactory {
}
