package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.name.b;

/**
 * Stand-in for kotlin-reflect's ClassDataFinder under its short name: e finds a class's data by
 * its id, or null.
 */
public interface e {
    d e(b classId);
}
