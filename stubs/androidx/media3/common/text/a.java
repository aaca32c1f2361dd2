// Stand-in for Media3's Cue.Builder (short name a): text a, with the line and position a cue's
// settings give; a() builds the cue.
package androidx.media3.common.text;

public final class a {
    public CharSequence a;
    public String line;
    public String position;

    public b a() {
        return new b(a, line, position);
    }
}
