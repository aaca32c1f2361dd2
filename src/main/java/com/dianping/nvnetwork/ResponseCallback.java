/*
 * Declares a marker interface with no methods.
 */
package com.dianping.nvnetwork;

public interface ResponseCallback {
}
