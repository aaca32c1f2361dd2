package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/**
 * Stand-in for kotlin-reflect's ClassData under its short name: what a class data finder finds.
 */
public class d {
}
