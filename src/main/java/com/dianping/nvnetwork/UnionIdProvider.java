package com.dianping.nvnetwork;

/**
 * Supplies a union id string on request through unionid().
 */
public interface UnionIdProvider {
    String unionid();
}
