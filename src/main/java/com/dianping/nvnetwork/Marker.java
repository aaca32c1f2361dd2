/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.dianping.nvnetwork;

public interface Marker {
}
