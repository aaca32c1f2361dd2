// Stand-in for Media3's SubtitleParser (short name j): b parses data[offset, offset + length) and
// hands each result to output.
package androidx.media3.extractor.text;

public interface j {
    void b(byte[] data, int offset, int length, i outputOptions, androidx.media3.common.util.d output);

    /** Stand-in for SubtitleParser.Factory: tells which formats it parses and makes their parser. */
    interface Factory {
        boolean supportsFormat(androidx.media3.common.n format);

        int getCueReplacementBehavior(androidx.media3.common.n format);

        j create(androidx.media3.common.n format);
    }
}
