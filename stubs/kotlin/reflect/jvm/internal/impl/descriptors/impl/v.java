package kotlin.reflect.jvm.internal.impl.descriptors.impl;

/**
 * Stand-in for kotlin-reflect's ReceiverParameterDescriptorImpl under its short name (a type only).
 */
public abstract class v {
}
