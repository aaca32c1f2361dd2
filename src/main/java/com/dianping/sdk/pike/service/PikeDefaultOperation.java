/*
 * Calls super(0) from both constructors, with or without a PikeClient, and declares no members of
 * its own.
 */
package com.dianping.sdk.pike.service;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;

public final class PikeDefaultOperation extends Q {
    public PikeDefaultOperation(PikeClient pikeClient) {
        super(0);
    }

    public PikeDefaultOperation() {
        super(0);
    }
}
