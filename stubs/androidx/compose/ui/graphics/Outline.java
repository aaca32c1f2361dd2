package androidx.compose.ui.graphics;

/** Stand-in for Compose's Outline: the outline of a shape; Generic is one given by a path. */
public abstract class Outline {
    public static final class Generic extends Outline {
        public final Path path;

        public Generic(Path path) {
            this.path = path;
        }
    }
}
