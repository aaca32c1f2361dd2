// Stand-in for Media3's Cue (short name b; Media3 is not served here): its text, line and position.
package androidx.media3.common.text;

public final class b {
    public final CharSequence text;
    public final String line;
    public final String position;

    b(CharSequence text, String line, String position) {
        this.text = text;
        this.line = line;
        this.position = position;
    }
}
