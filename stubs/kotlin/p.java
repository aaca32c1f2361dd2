// Stand-in for Kotlin's Lazy under the short name the code uses (kotlin.p): a value made on first
// access; it is the stdlib Lazy.
package kotlin;

public interface p<T> extends Lazy<T> {
}
