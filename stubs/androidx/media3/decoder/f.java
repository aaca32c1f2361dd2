package androidx.media3.decoder;

/** Stand-in for Media3's decoder input buffer under its short name: b_3 holds its flags (4 marks the end of the stream). */
public class f {
    public int b_3;
}
