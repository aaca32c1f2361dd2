// Stand-in for Guava's ImmutableList under its short name (D); Guava is not a dependency of the
// main code. Only what callers use: an unmodifiable list.
package com.google.common.collect;

import java.util.AbstractList;

public abstract class D extends AbstractList<Object> {
}
