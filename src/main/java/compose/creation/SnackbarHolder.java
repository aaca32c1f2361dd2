package compose.creation;

/**
 * The creation list's snackbar-host slot (ListContent's scaffold), kept once like the other slot
 * holders: the shared snackbar slot, which reads its host state from the composition local.
 */
public abstract class SnackbarHolder {
    /**
     * This wraps ComposeSlots.snackbarHost under its own key and is created once, when the class
     * loads.
     */
    public static final androidx.compose.runtime.internal.a snackbarHost =
            new androidx.compose.runtime.internal.a(1240213151, ComposeSlots.snackbarHost, false);
}
