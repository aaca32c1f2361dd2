// Stand-in for kotlin.Lazy under the short name the lowered code casts to (kotlin.h; getValue).
package kotlin;

public interface h<T> extends Lazy<T> {
}
