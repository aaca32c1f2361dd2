/*
 * Empty final class with no state or behaviour.
 */
package com.dianping.sdk.pike.service;

public final class PikeTunnelConfig {
}
