/*
 * Subclass of Q with no members of its own; its constructor only passes 0 to Q's.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;

public final class PlaceholderModuleC extends Q {
  public PlaceholderModuleC() {
    super(0);
  }
}
