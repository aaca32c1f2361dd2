// Stand-in for a minified AndroidX Activity runnable (not served), written from its caller, the
// login pages' keyboard listener: kind 21 listens to the adjuster's layout again once its own
// scroll has settled, while the adjuster still listens.
package androidx.activity;

import com.meituan.passport.utils.KeyboardAdjuster;

public final class m implements Runnable {
    public final int kind;
    public final Object target;

    public m(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        KeyboardAdjuster adjuster = (KeyboardAdjuster) target;
        if (adjuster.listening) {
            adjuster.startListening();
        }
    }
}
