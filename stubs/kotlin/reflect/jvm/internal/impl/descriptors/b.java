// Stand-in for a kotlin-reflect descriptor type under its short name (a type only): a lambda
// merged into the shell's renderer compares two descriptors with it.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface b extends k {
}
