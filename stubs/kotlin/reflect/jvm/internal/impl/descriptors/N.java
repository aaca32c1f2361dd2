package kotlin.reflect.jvm.internal.impl.descriptors;

/** Stand-in for a kotlin-reflect descriptor interface under its short name; the code only implements it. */
public interface N {
}
