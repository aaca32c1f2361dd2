// Stand-in for a Media3 video class under its short name (androidx.media3.exoplayer.video.g),
// which the code keeps in a min-heap: a whether the entry has expired, b the value it is ordered
// by. Media3 is not served here.
package androidx.media3.exoplayer.video;

public class g {
    public boolean a;
    public long b;
}
