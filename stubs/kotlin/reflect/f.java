// Stand-in for Kotlin's KFunction under the short name the lowered code uses (kotlin.reflect.f): the
// type the code casts its remembered function references to before it calls them.
package kotlin.reflect;

public interface f<R> {
}
