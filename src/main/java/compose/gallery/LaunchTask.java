/*
 * Builds a coroutine job when invoked, with the job type chosen by mode, and hands it with the
 * scope to kotlinx.coroutines.E.x. Mode 0 builds a LoadListJob from a UserRepository source, a
 * TaskViewModel target, the result callback and three state holders. Any other mode builds a
 * compose.video.VideoCacher from a Context source, a String target, the same callback and states,
 * and passes scope cast to io.ktor.http.cio.a. source and target are Object-typed, so the caller
 * must pair their types with the mode chosen.
 */
package compose.gallery;

import android.content.Context;

import androidx.compose.runtime.ParcelableSnapshotMutableLongState;

import repositories.UserRepository;

public final class LaunchTask implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlinx.coroutines.C scope;
    public final Object source;
    public final Object target;
    public final kotlin.jvm.functions.Function1 onResult;
    public final androidx.compose.runtime.Z selectedState;
    public final androidx.compose.runtime.Z pageState;
    public final androidx.compose.runtime.Z loadingState;

    public LaunchTask(kotlinx.coroutines.C scope, Object source, Object target, kotlin.jvm.functions.Function1 onResult, androidx.compose.runtime.Z selectedState, androidx.compose.runtime.Z pageState, androidx.compose.runtime.Z loadingState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.source = source;
        this.target = target;
        this.onResult = onResult;
        this.selectedState = selectedState;
        this.pageState = pageState;
        this.loadingState = loadingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Z pageState = this.pageState;
                androidx.compose.runtime.Z loadingState = this.loadingState;
                UserRepository userRepository = (UserRepository) this.source;
                kotlinx.coroutines.C scope = this.scope;
                viewmodels.TaskViewModel taskViewModel = (viewmodels.TaskViewModel) this.target;
                kotlin.jvm.functions.Function1 onResult = this.onResult;
                androidx.compose.runtime.Z selectedState = this.selectedState;
                // A new job is created on every invoke, so calling twice hands two separate jobs
                // to E.x. The two nulls and the 3 are passed as given.
                kotlinx.coroutines.E.x(scope, null, null, new LoadListJob(userRepository, scope, taskViewModel, (kotlin.jvm.functions.Function1) onResult, selectedState, pageState, loadingState), 3);
                return kotlin.Unit.INSTANCE;
            default:
                String target = (String) this.target;
                // Both casts throw ClassCastException unless this mode was given long states for
                // pageState and loadingState. selectedState is passed without a cast.
                ParcelableSnapshotMutableLongState pageState2 = (ParcelableSnapshotMutableLongState) this.pageState;
                ParcelableSnapshotMutableLongState loadingState2 = (ParcelableSnapshotMutableLongState) this.loadingState;
                Context context = (Context) this.source;
                kotlin.jvm.functions.Function1 onResult2 = this.onResult;
                androidx.compose.runtime.Z selectedState2 = this.selectedState;
                compose.video.VideoCacher videoCacher = new compose.video.VideoCacher(context, target, (kotlin.jvm.functions.Function1) onResult2, selectedState2, pageState2, loadingState2);
                kotlinx.coroutines.E.x((io.ktor.http.cio.a) this.scope, null, null, videoCacher, 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
