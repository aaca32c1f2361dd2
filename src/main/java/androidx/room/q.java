/*
 * Holds one unnamed.SwitchFunction1 in a final field set once at construction.
 */
package androidx.room;

public final class q {
    public final unnamed.SwitchFunction1 a;

    public q(unnamed.SwitchFunction1 switchFunction1) {
        this.a = switchFunction1;
    }
}
