// Stand-in for the short-named kotlin.collections class (z) that the start-up hub's case 3 hands
// on as a whole to a flow and a push client; nothing reads its members.
package kotlin.collections;

public final class z<T> {
}
