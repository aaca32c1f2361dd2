package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Media3's MediaSourceList.MediaSourceHolder under its short name: b its uid, c the
 * period ids it has created, d the index of its first window in the playlist.
 */
public final class X {
    public final Object b = new Object();
    public final List<Object> c = new ArrayList<>();
    public int d;
}
