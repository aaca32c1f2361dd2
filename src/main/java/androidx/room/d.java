/*
 * Function0 whose int mode picks the result. Modes 0 and 1 call getClass on the held f, which
 * throws if it is null, and return Unit. Any other mode returns a boolean taken from f's a_3.
 */
package androidx.room;

public final class d implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final f b;

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                this.b.getClass();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.b.getClass();
                return kotlin.Unit.INSTANCE;
            default:
                f owner = this.b;
                // True when a_3.h() is false or a_3.i() is true; i() is called only when h()
                // returned true.
                return !owner.a_3.h() || owner.a_3.i();
        }
    }

    public d(f owner, int i) {
        this.a = i;
        this.b = owner;
    }
}
