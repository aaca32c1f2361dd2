// Stand-in for Kotlin's Unit under the short name the lowered code uses (kotlin.A): a is Unit.
package kotlin;

public final class A {
    public static final Unit a = Unit.INSTANCE;

    private A() {
    }
}
