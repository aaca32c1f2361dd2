// Stand-in for Media3's WebVTT cue info builder (short name g): text c and the line and position
// settings; a() gives a cue builder holding them.
package androidx.media3.extractor.text.webvtt;

public final class g {
    public CharSequence c;
    String line;
    String position;

    public androidx.media3.common.text.a a() {
        androidx.media3.common.text.a builder = new androidx.media3.common.text.a();
        builder.a = c;
        builder.line = line;
        builder.position = position;
        return builder;
    }
}
