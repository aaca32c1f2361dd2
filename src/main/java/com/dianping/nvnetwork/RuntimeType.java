package com.dianping.nvnetwork;

/**
 * Names the runtime kind: NATIVE or MRN.
 */
public enum RuntimeType {
    NATIVE,
    MRN
}
