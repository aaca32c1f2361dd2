package kotlin.reflect.jvm.internal.impl.load.kotlin.header;

import kotlin.reflect.jvm.internal.impl.load.kotlin.l;
import kotlin.reflect.jvm.internal.impl.load.kotlin.m;

/**
 * Stand-in for kotlin-reflect's visitor of one string array argument of the class header
 * annotation under its short name: the annotation visitor that asked for it and which array it
 * is (kind).
 */
public final class b implements m {
    public final l owner;
    public final int kind;

    public b(l owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
