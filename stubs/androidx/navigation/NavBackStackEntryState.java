package androidx.navigation;

import android.os.Parcel;

/**
 * Stand-in for Jetpack Navigation's saved back-stack entry (Navigation is not served), a type
 * only: the app's shared parcel creator (PolymorphicParcelCreator kind 2) builds one from a parcel;
 * the navigation stand-in saves no back stack, so it reads nothing.
 */
public final class NavBackStackEntryState {
    public NavBackStackEntryState(Parcel in) {
    }
}
