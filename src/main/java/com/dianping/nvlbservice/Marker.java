/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.dianping.nvlbservice;

public interface Marker {
}
