// Stand-in for Media3's Format under the short name its callers read (n): j is the sample MIME type.
package androidx.media3.common;

public class n {
    public String j;

    public n(String sampleMimeType) {
        this.j = sampleMimeType;
    }
}
