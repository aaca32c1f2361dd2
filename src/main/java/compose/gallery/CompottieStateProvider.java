/*
 * Works out values from a compottie animation state on demand, one calculation per kind. It reads
 * the state's snapshot-backed fields on every invoke, so each call sees their current contents.
 * Kind 0 returns c() directly, kind 1 returns a signed speed, kind 2 a boundary value from e, and
 * any other kind a Boolean comparison.
 */
package compose.gallery;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class CompottieStateProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final io.github.alexzhirkevich.compottie.j animation;

    public CompottieStateProvider(io.github.alexzhirkevich.compottie.j animation, int kind) {
        this.kind = kind;
        this.animation = animation;
    }


    public Object invoke() {

        switch (this.kind) {
            case 0:
                return this.animation.c();
            case 1:
                io.github.alexzhirkevich.compottie.j state = this.animation;
                final boolean reversing = ((java.lang.Boolean) state.d_3.getValue()).booleanValue();
                // Example: with reversing on, speed 1.5 and b() returning 2, the result is -1.5;
                // with b() returning 3, it is 1.5.
                ParcelableSnapshotMutableState speed = state.f;

                // Every second iteration runs backwards when reversing is on
                return reversing &&
                        state.b() % 2 == 0 ? -((java.lang.Number) speed.getValue()).floatValue() : ((java.lang.Number) speed.getValue()).floatValue();

            // When i holds null the result is 0.0. Otherwise a negative speed in f picks field a
            // of the value in e, and a non-negative speed picks field b. With e null these fall
            // back to 0.0 and 1.0, so speed -1 gives 0.0 and speed 1 gives 1.0.
            case 2:
                final io.github.alexzhirkevich.compottie.j clipState = this.animation;

                return ((io.github.alexzhirkevich.compottie.u)
                        clipState.i.getValue()) != null
                        ? ((java.lang.Number)
                        clipState.f.getValue()).floatValue() < 0.0f ?
                        ((io.github.alexzhirkevich.compottie.l)
                                clipState.e.getValue()) != null ? ((io.github.alexzhirkevich.compottie.l) clipState.e.getValue()).a : 0.0f : ((io.github.alexzhirkevich.compottie.l)
                                clipState.e.getValue()) != null ? ((io.github.alexzhirkevich.compottie.l) clipState.e.getValue()).b : 1.0f : 0.0f;
            // True only when b() equals the integer in c and c() equals the float in m. Float
            // equality is exact, so a value merely close to m gives false.
            default:
                final io.github.alexzhirkevich.compottie.j endState = this.animation;
                return Boolean.valueOf(endState.b() == ((java.lang.Number) endState.c.getValue()).intValue()
                        && endState.c() == ((java.lang.Number) endState.m.getValue()).floatValue());
        }
    }
}
