// Stand-in for the short-named kotlin.collections class (F) whose static d_3 the start-up hub uses
// as the process's shared network factory slot (the first one stored stays).
package kotlin.collections;

public final class F {
    public static volatile Object d_3;

    private F() {
    }
}
