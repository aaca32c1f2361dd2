/*
 * Builds one of two coroutine objects when invoked and passes it, with the stored scope, to E.x;
 * kind decides which is built and how the Object fields are cast. Kind 0 builds a like-animation
 * coroutine from a callback, the enabled flag, a compottie animation, a spec and a state holder.
 * Any other kind builds a profile-save coroutine and then reports a statistics event through
 * block.
 */
package compose.gallery;

import androidx.compose.material3.r2;

import viewmodels.ProfileEditViewModel;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final io.ktor.http.cio.a scope;
    public final Object block;
    public final boolean enabled;
    public final Object owner;
    public final Object action;
    /**
     * block, owner, action and slot change type with kind: in kind 0 block is a callback, in the
     * default kind it is the statistics reporter.
     */
    public final Object slot;


    /**
     * Parameter names do not match their use: mutableState goes to block, text to enabled, text2
     * to owner, navigation to action and padding to slot.
     */
    public LaunchAction(io.ktor.http.cio.a viewModelScope, Object mutableState, boolean text, Object text2, Object navigation, Object padding, int kind) {
        this.kind = kind;
        this.scope = viewModelScope;
        this.block = mutableState;
        this.enabled = text;
        this.owner = text2;
        this.action = navigation;
        this.slot = padding;
    }


    public Object invoke() {

        switch (this.kind) {
            case 0:
                io.github.alexzhirkevich.compottie.A spec = (io.github.alexzhirkevich.compottie.A) action;
                androidx.compose.runtime.Z state = (androidx.compose.runtime.Z) slot;
                kotlin.jvm.functions.n callback = (kotlin.jvm.functions.n) block;
                boolean bool = enabled;
                io.github.alexzhirkevich.compottie.j animatable = (io.github.alexzhirkevich.compottie.j) owner;

                io.ktor.http.cio.a scope = this.scope;

                compose.gallery.PlayLikeAnimationCoroutine likeJob = new compose.gallery.PlayLikeAnimationCoroutine(callback, bool, animatable, spec, state, null);

                kotlinx.coroutines.E.x(scope, null, null, likeJob, 3);
                return kotlin.Unit.INSTANCE;
            default:
                ProfileEditViewModel vm = (ProfileEditViewModel) owner;
                kotlin.jvm.functions.Function0 onSaved = (kotlin.jvm.functions.Function0) action;
                r2 confirmSheetState = (r2) slot;
                compose.personal.SaveProfileCoroutine saveJob = new compose.personal.SaveProfileCoroutine(this.enabled, vm, onSaved, confirmSheetState, null);

                kotlinx.coroutines.E.x(this.scope, null, null, saveJob, 3);
                // The report is issued on every default-kind invoke, after saveJob has been passed
                // to E.x.
                _COROUTINE.a.I((utils.StatisticsReporter) this.block, "b_gn06_dgx4aryu_mc", null, 6);
                return kotlin.Unit.INSTANCE;

        }



    }
}
