package androidx.compose.foundation.gestures.snapping;

/** Stand-in for the snap fling's continuation under its short name; the stand-in animations finish without suspending. */
public class g {
}
