package kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.e;

/**
 * Stand-in for kotlin-reflect's BuiltInsPackageFragment under its short name: j is its class data
 * finder.
 */
public class c {
    public e j;
}
