package androidx.compose.animation.core;

/**
 * Stand-in under the short name the login SDK's handler chains extend: a link of a chain, with
 * its kind and flag, holding the next link in b_3. The metrics live-traffic triggers are such
 * links: f1 is a link's own check of an event, checkState asks the link and then the ones after it.
 * Media3's base player has the same short name: r1 sets its media item (the player E keeps it).
 */
public class H0 {
    public final int kind;
    public final boolean flag;
    public H0 b_3;

    public H0(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** This link's own check of the event; a plain link does not fire. */
    public boolean f1(androidx.compose.ui.text.p event) {
        return false;
    }

    /** Whether this link, or else one after it, fires for the event. */
    public boolean checkState(androidx.compose.ui.text.p event) {
        return f1(event) || (b_3 != null && b_3.checkState(event));
    }

    /** The player's setMediaItem; a plain link holds no item. */
    public void r1(androidx.media3.common.x mediaItem) {
    }
}
