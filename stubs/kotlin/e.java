// Stand-in for Kotlin's base function type (kotlin.Function) under the short name the lowered
// code uses (kotlin.e); callers only store values of this type and hand them on.
package kotlin;

public interface e<R> extends Function<R> {
}
