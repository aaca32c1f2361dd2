// Stand-in for Media3's SubtitleParser.OutputOptions (short name i): which cues to output.
package androidx.media3.extractor.text;

public final class i {
}
